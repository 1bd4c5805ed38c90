// Stand-in: Minecraft's player.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1799 mainHand = class_1799.EMPTY;

	public class_1657() { movementSpeed = new class_1324(0.1); }

	public class_1799 method_5998(class_1268 hand) { return mainHand; }

	// Called by the game once a tick.
	public void tick() {}
}
