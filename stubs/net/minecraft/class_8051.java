// Stand-in: Minecraft's equipment type.
package net.minecraft;

public enum class_8051 { field_41936 }
