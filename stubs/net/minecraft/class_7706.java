// Stand-in: Minecraft's creative tabs, the one the mod names.
package net.minecraft;

public class class_7706 {
	public static final class_5321<Object> field_40202 = class_5321.of("item_group", "field_40202");
}
