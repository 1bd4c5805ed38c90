// Stand-in: Minecraft's equipment slot, the leg slot.
package net.minecraft;

public enum class_1304 { field_6172 }
