// Stand-in: Minecraft's attribute instance; every modifier multiplies the total.
package net.minecraft;

import java.util.ArrayList;

public class class_1324 extends ArrayList<class_1322> {
	private final double base;

	public class_1324(double base) { this.base = base; }

	public boolean method_6196(class_2960 id) { return stream().anyMatch(modifier -> modifier.id().equals(id)); }
	/**
	 * A repeated id is simply added here; Minecraft throws when that id is already applied.
	 */
	public void method_26837(class_1322 modifier) { add(modifier); }
	public void method_6200(class_2960 id) { removeIf(modifier -> modifier.id().equals(id)); }

	public double getValue() { return stream().mapToDouble(modifier -> 1 + modifier.amount()).reduce(base, (a, b) -> a * b); }
}
