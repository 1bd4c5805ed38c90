// Stand-in: Fabric API's creative tab events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.*;

public final class ItemGroupEvents {
	private static final Map<class_5321<?>, List<Consumer<Entries>>> LISTENERS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) { return LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>())::add; }

	// What the tab lists when the game opens it.
	public static Entries entries(class_5321<?> tab) {
		Entries entries = new Entries();
		LISTENERS.get(tab).forEach(listener -> listener.accept(entries));
		return entries;
	}

	public interface Event { void register(Consumer<Entries> listener); }

	public static class Entries extends ArrayList<class_1792> {
		public void method_45421(class_1792 item) { add(item); }
	}
}
