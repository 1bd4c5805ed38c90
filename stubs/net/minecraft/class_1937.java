// Stand-in: Minecraft's world.
package net.minecraft;

public class class_1937 {}
