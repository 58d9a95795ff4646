// Stand-in for Minecraft's SoundEvents, each a sound event by name.
package net.minecraft;

public record class_3417(String name) {
	public static final class_3417 field_14757 = new class_3417("entity.ender_pearl.throw");
	public static final class_3417 field_14703 = new class_3417("block.beacon.activate");
	public static final class_3417 field_14574 = new class_3417("block.stone.place");
}
