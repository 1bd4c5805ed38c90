// Stand-in: Minecraft's living entity, with equipment, attributes and health.
package net.minecraft;

import java.util.*;

public class class_1309 {
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	protected final Map<class_5134, class_1324> attributes = new HashMap<>();
	public float health = 20;

	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); }
	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	public class_1324 method_5996(class_5134 attribute) { return attributes.get(attribute); }

	public boolean damage(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
}
