// Stand-in: Minecraft's item.
package net.minecraft;

public class class_1792 {
	public final class_1793 settings;

	public class_1792(class_1793 settings) { this.settings = settings; }

	public boolean method_7886(class_1799 stack) { return false; }
	public class_1799 method_7854() { return new class_1799(this); }
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

	@Override
	public String toString() { return settings.key.id().toString(); }

	public static class class_1793 {
		class_5321<class_1792> key;

		public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
		/**
		 * Ignores maxCount, which Minecraft keeps as the item's stack limit.
		 */
		public class_1793 method_7889(int maxCount) { return this; }
		public class_1793 method_66332(class_1740 material, class_8051 type) { return this; }
	}
}
