package cyteno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod as the stand-in loader starts it: entry points from fabric.mod.json, mixins applied.
class EmberstoneLeggingsTest {
	static class_1792 item;
	final class_3218 world = new class_3218();

	@BeforeAll
	static void launch() throws Exception {
		ModLoader.launch(true);
		item = EmberstoneLeggings.EmberstoneLeggings_ITEM;
	}

	class_1657 wearer() {
		class_1657 player = new class_1657();
		player.method_5673(class_1304.field_6172, new class_1799(item));
		return player;
	}

	@Test
	void modStartRegistersAndListsTheItem() {
		assertSame(item, class_7923.field_41178.get(class_2960.method_60655("emberstone-leggings", "cyteno")));
		assertEquals(List.of(item), ItemGroupEvents.entries(class_7706.field_40202));
	}

	@Test
	void rightClickWearsOnlyIntoAnEmptyLegSlot() {
		class_1657 player = new class_1657();
		player.setStackInHand(class_1268.MAIN_HAND, new class_1799(item, 2));
		assertEquals(class_1269.field_5812, item.method_7836(world, player, class_1268.MAIN_HAND));
		class_1799 legs = player.method_6118(class_1304.field_6172);
		assertTrue(legs.method_31574(item) && legs.count == 1);
		assertEquals(1, player.method_5998(class_1268.MAIN_HAND).count);

		assertEquals(class_1269.field_5811, item.method_7836(world, player, class_1268.MAIN_HAND));
		assertSame(legs, player.method_6118(class_1304.field_6172));
		assertEquals(1, legs.count);
		assertEquals(1, player.method_5998(class_1268.MAIN_HAND).count);
	}

	@Test
	void itemIsOneGlintingLeggings() {
		class_1799 stack = item.method_7854();
		assertTrue(stack.method_31574(item) && stack.count == 1);
		assertTrue(item.method_7886(stack));
		assertEquals(1, item.settings.maxCount);
		assertEquals(class_8051.field_41936, item.settings.armorType);
	}

	@Test
	void wearerTakesNoFireDamageButOtherDamage() {
		class_1657 player = wearer();
		for (class_5321<?> fire : List.of(class_8111.field_42335, class_8111.field_42337, class_8111.field_42338, class_8111.field_42339)) {
			assertFalse(player.damage(world, new class_1282(fire), 5), fire.toString());
		}
		assertEquals(20, player.health);
		assertTrue(player.damage(world, new class_1282(class_8111.GENERIC), 5));
		assertEquals(15, player.health);
	}

	@Test
	void othersStillBurn() {
		class_1309 nonPlayer = new class_1309();
		nonPlayer.method_5673(class_1304.field_6172, new class_1799(item));
		for (class_1309 entity : List.of(new class_1657(), nonPlayer)) {
			assertTrue(entity.damage(world, new class_1282(class_8111.field_42335), 5));
			assertEquals(15, entity.health);
		}
	}

	@Test
	void speedIsHalvedOnceWhileWornAndRestoredAfter() {
		class_1657 player = wearer();
		class_1324 speed = player.method_5996(class_5134.field_23719);
		player.tick();
		player.tick();
		assertEquals(0.05, speed.getValue(), 1e-9);
		player.method_5673(class_1304.field_6172, class_1799.EMPTY);
		player.tick();
		assertEquals(0.1, speed.getValue(), 1e-9);
	}

	@Test
	void slownessAlreadyThereIsNotAddedAgain() {
		class_1657 player = wearer();
		class_1324 speed = player.method_5996(class_5134.field_23719);
		speed.method_26837(new class_1322(class_2960.method_60655("cyteno", "slowness"), -0.5, class_1322.class_1323.field_6331));
		player.tick();
		assertEquals(0.05, speed.getValue(), 1e-9);
	}
}
