// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
	public static class class_1793 {
		/**
		 * These settings methods ignore their arguments, unlike Minecraft's.
		 */
		public class_1793 method_63686(class_5321<class_1792> key) {
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			return this;
		}

		public class_1793 method_63685() {
			return this;
		}
	}
}
