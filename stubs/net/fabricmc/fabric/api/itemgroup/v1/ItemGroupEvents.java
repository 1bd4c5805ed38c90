// Stand-in (stubs/): Fabric API's creative tab events, listeners that fill a tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<?>, List<ModifyEntries>> LISTENERS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) {
		return listener -> LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(listener);
	}

	// What the tab lists when the game opens it.
	public static List<class_1792> entries(class_5321<?> tab) {
		Entries entries = new Entries();
		LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	public interface Event {
		void register(ModifyEntries listener);
	}

	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	public static class Entries {
		private final List<class_1792> items = new ArrayList<>();

		public void method_45421(class_1792 item) {
			items.add(item);
		}
	}
}
