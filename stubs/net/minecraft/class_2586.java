// Stand-in for Minecraft's BlockEntity, with the host's save and load.
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
	}

	public class_2591<?> getType() {
		return type;
	}

	/**
	 * Does nothing here, unlike Minecraft, which marks the chunk as needing a save.
	 */
	public void method_5431() {
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
	}

	public class_2487 save() {
		class_2487 nbt = new class_2487();
		method_11007(nbt, null);
		return nbt;
	}

	public void load(class_2487 nbt) {
		method_11014(nbt, null);
	}
}
