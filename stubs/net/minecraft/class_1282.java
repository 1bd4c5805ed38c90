// Stand-in: Minecraft's damage source.
package net.minecraft;

public record class_1282(class_5321<?> type) {
	public boolean method_49708(class_5321<?> key) { return type.equals(key); }
}
