// Stand-in: Minecraft's player, with its hands and a movement speed of 0.1.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

	public class_1657() { attributes.put(class_5134.field_23719, new class_1324(0.1)); }

	public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.EMPTY); }

	// The game calls it once a tick; the stand-in has nothing else to do in it.
	public void tick() {}
}
