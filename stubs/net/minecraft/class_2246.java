// Stand-in for Minecraft's Blocks, registered as the game does.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.method_9637()));
	/**
	 * Torch and log are plain blocks here, unlike Minecraft's dedicated classes.
	 */
	public static final class_2248 field_10431 = register("oak_log", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10336 = register("torch", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10149 = register("oak_door", new class_2323(class_4970.class_2251.method_9637()));

	private static class_2248 register(String path, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
	}
}
