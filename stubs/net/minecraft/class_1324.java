// Stand-in (stubs/): Minecraft's attribute instance, a base value and its modifiers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1324 {
	private final double base;
	private final List<class_1322> modifiers = new ArrayList<>();

	public class_1324(double base) {
		this.base = base;
	}

	public boolean method_6196(class_2960 id) {
		return modifiers.stream().anyMatch(modifier -> modifier.id().equals(id));
	}

	public void method_26837(class_1322 modifier) {
		modifiers.add(modifier);
	}

	public void method_6200(class_2960 id) {
		modifiers.removeIf(modifier -> modifier.id().equals(id));
	}

	// Each modifier, all of them multiply-total, scales the value by (1 + amount).
	public double getValue() {
		double value = base;
		for (class_1322 modifier : modifiers) {
			value *= 1 + modifier.amount();
		}
		return value;
	}
}
