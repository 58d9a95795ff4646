/*
 * Builds a square two-ring tower around the x = 0, z = 0 column, spanning the world's full height,
 * a batch of blocks per server tick. ensureBuildQueue turns the layout into an ordered list of
 * positions and blocks. tick walks that list from buildIndex, and getProgressMessage reports how
 * far it has got. Only buildIndex and buildComplete are saved, so the list is rebuilt lazily after
 * loading. It must come out in the same order each time, or the saved index resumes at the wrong
 * entry.
 */
package pridemex.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import pridemex.SpawnAnchorTower;

public class SpawnAnchorBlockEntity extends class_2586 {
	/**
	 * Half-widths measured from the origin column: the outer ring spans -24..24 (49 wide), the
	 * inner -12..12 (25 wide).
	 */
	private static final int INNER_RADIUS = 12;
	private static final int OUTER_RADIUS = 24;
	/**
	 * Each group of four layers, counted from the world bottom, is floor, door, torch and plain
	 * wall.
	 */
	private static final int FLOOR_SPACING = 4;
	/**
	 * Queue entries consumed per tick; a door entry counts once though it sets two blocks.
	 */
	private static final int BLOCKS_PER_TICK = 25;
	private static final int SOUND_INTERVAL = 50;

	private int buildIndex = 0;
	private boolean buildComplete = false;
	/**
	 * Not saved; rebuilt on first use after construction or load.
	 */
	private transient List<BuildEntry> buildQueue;

	private record BuildEntry(class_2338 pos, class_2248 block) {}

	public SpawnAnchorBlockEntity(class_2338 pos, class_2680 state) {
		super(SpawnAnchorTower.SPAWN_ANCHOR_BLOCK_ENTITY, pos, state);
	}

	// Lists every block of the two-ringed tower from the bottom to the top of the world
	private void ensureBuildQueue() {
		if (buildQueue != null) return;

		buildQueue = new ArrayList<>();
		// Without a world the bounds fall back to -64..319; with one, the top is bottom + height -
		// 1, e.g. -64 + 384 - 1 = 319.
		int minY = field_11863 != null ? field_11863.method_31607() : -64;
		int maxY = field_11863 != null ? field_11863.method_31605() + field_11863.method_31607() - 1 : 319;

		for (int y = minY; y <= maxY; y++) {
			boolean isFloorLevel = (y - minY) % FLOOR_SPACING == 0;
			boolean isDoorLower = (y - minY) % FLOOR_SPACING == 1;
			boolean isTorchLevel = (y - minY) % FLOOR_SPACING == 2;

			for (int x = -OUTER_RADIUS; x <= OUTER_RADIUS; x++) {
				for (int z = -OUTER_RADIUS; z <= OUTER_RADIUS; z++) {
					boolean onOuterWall = (Math.abs(x) == OUTER_RADIUS && Math.abs(z) <= OUTER_RADIUS) ||
										  (Math.abs(z) == OUTER_RADIUS && Math.abs(x) <= OUTER_RADIUS);
					boolean onInnerWall = (Math.abs(x) == INNER_RADIUS && Math.abs(z) <= INNER_RADIUS) ||
										  (Math.abs(z) == INNER_RADIUS && Math.abs(x) <= INNER_RADIUS);
					boolean insideOuter = Math.abs(x) <= OUTER_RADIUS && Math.abs(z) <= OUTER_RADIUS;
					// Strict < leaves the inner wall out of insideInner, so betweenRings covers
					// both walls, and the 23x23 core gets no entries; the anchor at (0, 64, 0)
					// sits there and is never overwritten.
					boolean insideInner = Math.abs(x) < INNER_RADIUS && Math.abs(z) < INNER_RADIUS;
					boolean betweenRings = insideOuter && !insideInner;
					boolean isDoorColumn = (x == 0 && Math.abs(z) == OUTER_RADIUS) || (z == 0 && Math.abs(x) == OUTER_RADIUS);
					boolean isDoorLowerLevel = isDoorLower && isDoorColumn;
					boolean isDoorUpperLevel = isTorchLevel && isDoorColumn;
					boolean shouldPlace = false;

					// Walls take priority over floors. Door-column cells on levels 1 and 2 skip
					// the wall branch; level 1 takes the door and level 2 keeps no entry.
					if (!isDoorLowerLevel && !isDoorUpperLevel && (onOuterWall || onInnerWall)) {
						shouldPlace = true;
					} else if (isFloorLevel && betweenRings) {
						shouldPlace = true;
					}

					if (shouldPlace) {
						// Corners are the four outer and four inner ring corners, plus the eight
						// outer-wall cells in line with the inner ring's sides; on torch levels
						// they take a different block.
						boolean isCorner = (Math.abs(x) == OUTER_RADIUS && Math.abs(z) == OUTER_RADIUS) ||
										   (Math.abs(x) == INNER_RADIUS && Math.abs(z) == INNER_RADIUS) ||
										   (Math.abs(x) == OUTER_RADIUS && Math.abs(z) == INNER_RADIUS) ||
										   (Math.abs(x) == INNER_RADIUS && Math.abs(z) == OUTER_RADIUS);
						boolean isCornerTorch = isCorner && isTorchLevel;
						class_2248 block = isCornerTorch ? class_2246.field_10336 : (isCorner ? class_2246.field_10431 : class_2246.field_10445);
						buildQueue.add(new BuildEntry(new class_2338(x, y, z), block));
					} else if (isDoorLowerLevel) {
						buildQueue.add(new BuildEntry(new class_2338(x, y, z), class_2246.field_10149));
					} else if (betweenRings && !onInnerWall && !onOuterWall) {
						// Clear the space between the rings
						buildQueue.add(new BuildEntry(new class_2338(x, y, z), class_2246.field_10124));
					}
				}
			}
		}
		// With the default bounds each layer holds 1872 entries (49² - 23² cells), except
		// door-upper layers, which lack the four door cells; 96 groups of four give 718464
		// entries, about 28739 ticks at 25 per tick.
		SpawnAnchorTower.LOGGER.info("Build queue initialized with {} blocks", buildQueue.size());
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, SpawnAnchorBlockEntity be) {
		if (world.method_8608() || be.buildComplete) return;

		be.ensureBuildQueue();
		// An empty queue is marked done and saved, so later ticks return at once.
		if (be.buildQueue == null || be.buildQueue.isEmpty()) {
			be.buildComplete = true;
			be.method_5431();
			return;
		}

		int placed = 0;
		int startIndex = be.buildIndex;

		while (placed < BLOCKS_PER_TICK && be.buildIndex < be.buildQueue.size()) {
			BuildEntry entry = be.buildQueue.get(be.buildIndex);
			class_2338 targetPos = entry.pos();
			class_2680 placeState = entry.block().method_9564();

			if (entry.block() instanceof class_2323) {
				class_2350 facing = class_2350.field_11035;
				if (targetPos.method_10263() == OUTER_RADIUS) facing = class_2350.field_11039;
				else if (targetPos.method_10263() == -OUTER_RADIUS) facing = class_2350.field_11034;
				else if (targetPos.method_10260() == OUTER_RADIUS) facing = class_2350.field_11043;
				else if (targetPos.method_10260() == -OUTER_RADIUS) facing = class_2350.field_11035;

				placeState = placeState.method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10946, class_2756.field_12607);
				world.method_8652(targetPos, placeState, 19);

				// The top half goes one layer up, onto the torch level where the door column has
				// no entry, so later entries never overwrite it.
				class_2338 upperPos = targetPos.method_10084();
				class_2680 upperState = entry.block().method_9564().method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10946, class_2756.field_12609);
				world.method_8652(upperPos, upperState, 19);
				placed++;
				be.buildIndex++;
				continue;
			}

			world.method_8652(targetPos, placeState, 19);
			placed++;
			be.buildIndex++;
		}

		// Plays when buildIndex crosses a multiple of 50: 40 → 65 plays, 50 → 75 does not, so
		// every other tick at 25 per tick.
		if (placed > 0 && be.buildIndex / SOUND_INTERVAL > startIndex / SOUND_INTERVAL) {
			world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 0.5F, 0.8F + world.method_8409().method_43057() * 0.4F);
		}

		if (be.buildIndex >= be.buildQueue.size()) {
			be.buildComplete = true;
			world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1.0F, 1.0F);
			SpawnAnchorTower.LOGGER.info("Spawn Anchor Tower construction complete!");
		}

		be.method_5431();
	}

	public class_2561 getProgressMessage() {
		if (buildComplete) {
			return class_2561.method_43470("⚓ Tower Complete!").method_27695(class_124.field_1060, class_124.field_1067);
		}
		// Can build the queue before the first tick, so using a fresh anchor still reports a
		// total.
		ensureBuildQueue();
		int total = buildQueue != null ? buildQueue.size() : 0;
		// Integer division rounds down: 359232 of 718464 shows 50%.
		int percent = total > 0 ? (buildIndex * 100) / total : 0;
		return class_2561.method_43470("⚓ Building Tower: " + percent + "% (" + buildIndex + "/" + total + " blocks)").method_27692(class_124.field_1065);
	}

	public boolean isBuildComplete() {
		return buildComplete;
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11007(nbt, registries);
		nbt.method_10569("BuildIndex", buildIndex);
		nbt.method_10556("BuildComplete", buildComplete);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11014(nbt, registries);
		buildIndex = nbt.method_10550("BuildIndex").orElse(0);
		buildComplete = nbt.method_10577("BuildComplete").orElse(false);
		// The queue is rebuilt from the current world bounds on next use; missing keys give index
		// 0 and not complete.
		buildQueue = null;
	}
}
