// Stand-in: Minecraft's item stack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0);
	public final class_1792 item;
	public int count;

	public class_1799(class_1792 item) { this(item, 1); }

	public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 item) { return this.item == item; }

	public class_1799 method_7971(int amount) {
		int taken = Math.min(amount, count);
		count -= taken;
		return new class_1799(item, taken);
	}

	@Override
	public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
