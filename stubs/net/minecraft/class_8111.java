// Stand-in: Minecraft's damage types.
package net.minecraft;

public class class_8111 {
	public static final class_5321<Object> field_42335 = class_5321.of("field_42335"), field_42337 = class_5321.of("field_42337"),
			field_42338 = class_5321.of("field_42338"), field_42339 = class_5321.of("field_42339"), GENERIC = class_5321.of("generic");
}
