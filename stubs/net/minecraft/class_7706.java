// Stand-in: Minecraft's creative tabs.
package net.minecraft;

public class class_7706 {
	public static final class_5321<Object> field_40202 = class_5321.of("field_40202");
}
