// Stand-in: Minecraft's living entity.
package net.minecraft;

public class class_1309 {
	private class_1799 legs = class_1799.EMPTY;
	protected class_1324 movementSpeed;
	public float health = 20;

	/**
	 * One legs field serves every slot here; Minecraft keeps a stack per slot.
	 */
	public class_1799 method_6118(class_1304 slot) { return legs; }
	public void method_5673(class_1304 slot, class_1799 stack) { legs = stack; }
	public class_1324 method_5996(class_5134 attribute) { return movementSpeed; }

	public boolean damage(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
}
