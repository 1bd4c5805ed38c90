/*
 * Prints one play-through rather than asserting: launches the mod as a client, looks the item up
 * by its id, uses it twice, ticks, takes a fire hit and a generic hit, then bares the legs and
 * ticks again.
 */
package cyteno;

import static net.minecraft.class_1304.field_6172;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Plays the game's part: starts the mod as a client; a player wears, burns, walks.
class Example {
	@Test
	void play() throws Exception {
		ModLoader.launch(true);
		class_1792 item = class_7923.field_41178.get(class_2960.method_60655("emberstone-leggings", "cyteno"));
		System.out.println(item + " registered, listed in " + ItemGroupEvents.entries(class_7706.field_40202));
		class_1657 player = new class_1657();
		class_1324 speed = player.method_5996(class_5134.field_23719);
		// Each pass refills the hand with one stack, so the second use differs from the first only
		// in what the legs slot holds.
		for (int i = 0; i < 2; i++) {
			player.mainHand = new class_1799(item);
			System.out.println("Use: " + item.method_7836(null, player, class_1268.MAIN_HAND) + ", legs " + player.method_6118(field_6172) + ", hand " + player.mainHand);
		}
		player.tick();
		System.out.println("Speed " + speed.getValue());
		System.out.println("Burnt: " + player.damage(null, new class_1282(class_8111.field_42335), 5) + ", health " + player.health);
		System.out.println("Hit: " + player.damage(null, new class_1282(class_8111.GENERIC), 5) + ", health " + player.health);
		player.method_5673(field_6172, class_1799.EMPTY);
		player.tick();
		System.out.println("Taken off, speed " + speed.getValue());
	}
}
