package cyteno;

import cyteno.item.EmberstoneLeggingsItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the Emberstone Leggings mod.
 * This mod adds Emberstone Leggings that grant fire protection
 * and reduced movement speed.
 */
public class EmberstoneLeggings implements ModInitializer {
	/**
	 * Also the item id namespace. PlayerSlownessMixin writes its modifier namespace as a separate
	 * literal, so renaming this does not change that one.
	 */
	public static final String MOD_ID = "emberstone-leggings";

	// Shared logger used throughout the mod.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// The Emberstone Leggings item instance used throughout the mod.
	public static class_1792 EmberstoneLeggings_ITEM;

	/**
	 * EmberstoneLeggings_ITEM stays null until this runs, and both mixins compare the leg slot
	 * against it.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing emberstone leggings Mod!");

		// Create a unique registry key for the custom Emberstone Leggings item.
		class_2960 itemId = class_2960.method_60655(MOD_ID, "cyteno");
		// The same key goes into the settings and into the registration call below, so the item's
		// id and its registry entry match.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the custom Emberstone Leggings item.
		EmberstoneLeggings_ITEM = registerItem(
				itemKey,
				settings -> new EmberstoneLeggingsItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add the item to its creative tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(EmberstoneLeggings_ITEM));
	}

	// Helper method to register an item.
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		// Attach the registry key to the settings before creating the item.
		class_1792.class_1793 idSettings = settings.method_63686(key);
		// The settings carry the key before the factory builds the item from them.
		T item = factory.apply(idSettings);
		// Returns the instance it registered, so the stored field is the very object the mixins
		// compare against.
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
