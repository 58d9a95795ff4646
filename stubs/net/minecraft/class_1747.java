// Stand-in for Minecraft's BlockItem, with the host's placing.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		this.block = block;
	}

	/**
	 * Places with no checks, unlike Minecraft's BlockItem, which first tests the placement
	 * context.
	 */
	public void place(class_1937 world, class_2338 pos, class_1657 player) {
		class_2680 state = block.method_9564();
		world.method_8652(pos, state, 3);
		block.method_9567(world, pos, state, player, new class_1799(this));
	}
}
