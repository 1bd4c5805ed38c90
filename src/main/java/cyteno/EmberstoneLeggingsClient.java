/*
 * Client-only entry point, marked with @Environment; onInitializeClient is empty, so all
 * registration stays in EmberstoneLeggings.onInitialize.
 */
package cyteno;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EmberstoneLeggingsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// No client-only initialization is needed.
	}
}
