/*
 * Exercises the leggings item after the stub loader starts the mod once for the whole class:
 * registration and tab listing, equipping from the hand, stack shape, fire immunity for wearing
 * players, and a speed modifier driven by ticks. The item stays static from that launch, but JUnit
 * makes a new instance per test, so each test has its own player and speed attribute.
 */
package cyteno;

import static net.minecraft.class_1268.MAIN_HAND;
import static net.minecraft.class_1304.field_6172;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// Through the mod as the stand-in loader starts it, mixins applied.
class EmberstoneLeggingsTest {
	static class_1792 item;
	final class_1657 player = new class_1657();
	final class_1324 speed = player.method_5996(class_5134.field_23719);

	@BeforeAll
	static void launch() throws Exception {
		ModLoader.launch(true);
		item = EmberstoneLeggings.EmberstoneLeggings_ITEM;
	}

	@Test
	void modStartRegistersAndListsTheItem() {
		assertSame(item, class_7923.field_41178.get(class_2960.method_60655("emberstone-leggings", "cyteno")));
		assertEquals(List.of(item), ItemGroupEvents.entries(class_7706.field_40202));
	}

	@Test
	void useWearsOnlyIntoAnEmptyLegSlot() {
		player.mainHand = new class_1799(item, 2);
		// The first use, with the legs empty, must give field_5812 and move one of the two into
		// the legs slot; the second, with the legs full, must give field_5811 and change nothing,
		// so both passes read 1 on the legs and 1 in hand.
		for (class_1269 result : List.of(class_1269.field_5812, class_1269.field_5811)) {
			assertEquals(result, item.method_7836(null, player, MAIN_HAND));
			assertEquals("1 emberstone-leggings:cyteno, 1", player.method_6118(field_6172) + ", " + player.mainHand.count);
		}
	}

	@Test
	void itemStacksAreOneGlintingLeggings() {
		class_1799 stack = item.method_7854();
		// The base item's method_7886 always gives false, so this holds only if the mod's item
		// returns true for its stack.
		assertTrue(stack.method_31574(item) && stack.count == 1 && item.method_7886(stack));
	}

	@Test
	void onlyAPlayerWearingThemIsSparedFireDamage() {
		class_1309 nonPlayer = new class_1309();
		nonPlayer.method_5673(field_6172, new class_1799(item));
		player.method_5673(field_6172, new class_1799(item));
		// Each fire key must return false and also leave health at 20, since the single later hit
		// must leave 15 = 20 − 5.
		for (class_5321<?> fire : List.of(class_8111.field_42335, class_8111.field_42337, class_8111.field_42338, class_8111.field_42339)) {
			assertFalse(player.damage(null, new class_1282(fire), 5));
		}
		for (class_1309 entity : List.of(player, nonPlayer, new class_1657())) {
			assertTrue(entity.damage(null, new class_1282(entity == player ? class_8111.GENERIC : class_8111.field_42335), 5));
			assertEquals(15, entity.health);
		}
	}

	@Test
	void slownessIsAddedOnceWhileWornAndRemovedAfter() {
		player.method_5673(field_6172, new class_1799(item));
		// Ticking twice while worn must add just one −0.5 modifier: 0.1 × 0.5 = 0.05, where two
		// copies would give 0.025.
		player.tick();
		player.tick();
		assertEquals(0.05, speed.getValue(), 1e-9);
		player.method_5673(field_6172, class_1799.EMPTY);
		player.tick();
		assertEquals(0.1, speed.getValue(), 1e-9);
		// Already there while the flag is false: not added again.
		speed.method_26837(new class_1322(class_2960.method_60655("cyteno", "slowness"), -0.5, class_1322.class_1323.field_6331));
		player.method_5673(field_6172, new class_1799(item));
		player.tick();
		assertEquals(0.05, speed.getValue(), 1e-9);
	}
}
