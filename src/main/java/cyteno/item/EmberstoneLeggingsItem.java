/*
 * Defines the item class that EmberstoneLeggings registers. The constructor adds the leggings
 * equip settings, method_7886 returns true for every stack, and method_7836 puts one held unit
 * into the field_6172 slot, but only when that slot is empty.
 */
package cyteno.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_8051;

public class EmberstoneLeggingsItem extends class_1792 {

	public EmberstoneLeggingsItem(class_1792.class_1793 settings) {
		// Equippable as leggings armor
		super(settings.method_66332(class_1740.field_21977, class_8051.field_41936).method_7889(1));
	}


	/**
	 * Purely cosmetic enchant-glint
	 */
	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	@Override
	public class_1799 method_7854() {
		return new class_1799(this);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 held = user.method_5998(hand);
		class_1799 legs = user.method_6118(class_1304.field_6172);
		if (legs.method_7960()) {
			// Only one unit is moved, matching the method_7889(1) limit set both here and at
			// registration; returning field_5812 marks the use as handled, while an occupied slot
			// falls through to field_5811.
			user.method_5673(class_1304.field_6172, held.method_7971(1));
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}
}
