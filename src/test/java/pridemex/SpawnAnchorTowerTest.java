/*
 * Exercises the mod's entry points and spawn anchor against the stub world, whose tick runs block
 * entity tickers directly. load registers everything once. Each test then builds its own world and
 * puts the anchor there, either through the item or straight into the state map. It ticks the
 * world and reads back blocks, sounds, and the stub player's chat and action bar lists. From the
 * progress checks, each tick places 25 entries.
 */
package pridemex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pridemex.entity.SpawnAnchorBlockEntity;

class SpawnAnchorTowerTest {
	private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
	// A world of bottom 0 and height 8 holds two sets of the four levels, each level of 1872 entries
	// (the 49x49 square less the 23x23 hollow), less the four door cells kept empty on each level 2.
	private static final int SMALL_TOTAL = 8 * 1872 - 2 * 4;
	/**
	 * Ceiling division: 14968 entries need 14992 / 25 = 599 ticks, and the last of them places the
	 * final 18.
	 */
	private static final int SMALL_TICKS = (SMALL_TOTAL + 24) / 25;

	/**
	 * JUnit makes a new instance per test by default, so each test's chat and action bar lists
	 * start empty, as the indexed message checks need.
	 */
	private final class_1657 player = new class_1657();

	/**
	 * Runs once; registries and event listeners are static in the stubs, so all tests share what
	 * it registers.
	 */
	@BeforeAll
	static void load() {
		new SpawnAnchorTower().onInitialize();
	}

	/**
	 * Skips the item's placement step, so there is no chat, sound or move; the stub world makes
	 * the block entity because the block provides one. The tower spans the world's height, not
	 * ORIGIN's y: with bottom 0 and height 8, the checks read y 0 to 7.
	 */
	private static class_1937 worldWithAnchor(boolean client, int height) {
		class_1937 world = new class_1937(client, 0, height);
		world.method_8652(ORIGIN, SpawnAnchorTower.MAIN_BLOCK.method_9564(), 3);
		return world;
	}

	private static SpawnAnchorBlockEntity anchor(class_1937 world) {
		return (SpawnAnchorBlockEntity) world.method_8321(ORIGIN);
	}

	private static void tick(class_1937 world, int ticks) {
		for (int i = 0; i < ticks; i++) world.tick();
	}

	private class_1269 use(class_1937 world, class_2338 pos) {
		return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
	}

	private static class_2248 block(class_1937 world, int x, int y, int z) {
		return world.method_8320(new class_2338(x, y, z)).method_26204();
	}

	@Test
	void loadRegistersBlockItemTypeAndBuildingBlocksEntry() {
		class_2960 id = class_2960.method_60655(SpawnAnchorTower.MOD_ID, "spawn_anchor_tower_mu2zctsb_0_0_0");
		assertSame(SpawnAnchorTower.MAIN_BLOCK, class_7923.field_41175.entries.get(id));
		assertSame(SpawnAnchorTower.MAIN_ITEM, class_7923.field_41178.entries.get(id));
		assertSame(SpawnAnchorTower.SPAWN_ANCHOR_BLOCK_ENTITY, class_7923.field_41181.entries.get(class_2960.method_60655(SpawnAnchorTower.MOD_ID, "spawn_anchor")));

		ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
		// A fresh entry list shows exactly what the mod adds to the building blocks tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).invoker().modifyEntries(entries);
		assertEquals(List.of(SpawnAnchorTower.MAIN_ITEM), entries.items);
	}

	@Test
	void fabricModJsonNamesTheModAndBothEntryPoints() throws IOException {
		String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(json.contains("\"id\": \"" + SpawnAnchorTower.MOD_ID + "\""));
		assertTrue(json.contains("\"main\": [\"" + SpawnAnchorTower.class.getName() + "\"]"));
		assertTrue(json.contains("\"client\": [\"" + SpawnAnchorTowerClient.class.getName() + "\"]"));
		new SpawnAnchorTowerClient().onInitializeClient();
	}

	@Test
	void placingMovesTheAnchorToTheOriginOrKeepsItThere() {
		class_1747 item = (class_1747) SpawnAnchorTower.MAIN_ITEM;
		class_1937 world = new class_1937(false, -64, 384);
		class_2338 away = new class_2338(10, 70, -5);
		// The stub item sets the block at away first, which creates a block entity there; the
		// placement hook then moves it to ORIGIN, leaving air behind.
		item.place(world, away, player);
		assertEquals(class_2246.field_10124, world.method_8320(away).method_26204());
		assertNull(world.method_8321(away));
		assertEquals(SpawnAnchorTower.MAIN_BLOCK, world.method_8320(ORIGIN).method_26204());
		assertInstanceOf(SpawnAnchorBlockEntity.class, world.method_8321(ORIGIN));
		assertEquals("The Spawn Anchor teleports to world origin and begins construction!", player.chat.get(0).string());
		assertEquals(List.of(class_3417.field_14757.name(), class_3417.field_14703.name()), world.sounds);

		class_1937 other = new class_1937(false, -64, 384);
		item.place(other, ORIGIN, player);
		assertInstanceOf(SpawnAnchorBlockEntity.class, other.method_8321(ORIGIN));
		assertEquals("The Spawn Anchor begins constructing the tower!", player.chat.get(1).string());
		assertEquals(List.of(class_3417.field_14703.name()), other.sounds);

		// On a client world the block stays where it was set, and no chat or sound follows.
		class_1937 client = new class_1937(true, -64, 384);
		item.place(client, away, player);
		assertEquals(SpawnAnchorTower.MAIN_BLOCK, client.method_8320(away).method_26204());
		assertEquals(class_2246.field_10124, client.method_8320(ORIGIN).method_26204());
		assertEquals(2, player.chat.size());
		assertTrue(client.sounds.isEmpty());
	}

	@Test
	void ticksBuildTheTowerToCompletion() {
		class_1937 world = worldWithAnchor(false, 8);
		// (18,1,0) is on the ring and gets overwritten with air; (5,1,5) is in the hollow, which
		// the checks below show is left alone.
		world.method_8652(new class_2338(18, 1, 0), class_2246.field_10445.method_9564(), 3);
		world.method_8652(new class_2338(5, 1, 5), class_2246.field_10445.method_9564(), 3);
		// 598 ticks place 14950 of 14968 entries; the 599th places the remaining 18.
		tick(world, SMALL_TICKS - 1);
		assertFalse(anchor(world).isBuildComplete());
		tick(world, 1);
		assertTrue(anchor(world).isBuildComplete());

		for (int y = 0; y < 8; y++) {
			// Levels repeat every four y: level 2 has torches at these corners and the other
			// levels have logs, and (18, y, 0) is cobblestone only on level 0.
			int level = y % 4;
			class_2248 corner = level == 2 ? class_2246.field_10336 : class_2246.field_10431;
			assertEquals(corner, block(world, 24, y, -24));
			assertEquals(corner, block(world, 12, y, 12));
			assertEquals(class_2246.field_10445, block(world, 24, y, 5));
			assertEquals(class_2246.field_10445, block(world, -7, y, -12));
			assertEquals(level == 0 ? class_2246.field_10445 : class_2246.field_10124, block(world, 18, y, 0));
		}
		assertEquals(class_2246.field_10445, block(world, 5, 1, 5));
		assertEquals(class_2246.field_10124, block(world, 5, 0, 5));
		// The beacon sound plays once over the whole build, since this world skipped the item's
		// placement step.
		assertEquals(1, world.sounds.stream().filter(class_3417.field_14703.name()::equals).count());

		Map<class_2338, class_2680> built = new HashMap<>(world.states);
		int sounds = world.sounds.size();
		// A finished anchor must change no state and play no sound on later ticks.
		tick(world, 3);
		assertEquals(built, world.states);
		assertEquals(sounds, world.sounds.size());
	}

	@Test
	void eachDoorwayHoldsADoorFacingOutOfTheTower() {
		class_1937 world = worldWithAnchor(false, 8);
		tick(world, SMALL_TICKS);
		// Stub states compare by block and full property map, so each half must carry exactly
		// facing and half.
		Map<class_2338, class_2350> doors = Map.of(new class_2338(24, 1, 0), class_2350.field_11039, new class_2338(-24, 1, 0), class_2350.field_11034,
			new class_2338(0, 1, 24), class_2350.field_11043, new class_2338(0, 1, -24), class_2350.field_11035);
		doors.forEach((pos, facing) -> {
			class_2680 door = class_2246.field_10149.method_9564().method_11657(class_2323.field_10938, facing);
			assertEquals(door.method_11657(class_2323.field_10946, class_2756.field_12607), world.method_8320(pos));
			assertEquals(door.method_11657(class_2323.field_10946, class_2756.field_12609), world.method_8320(pos.method_10084()));
		});
	}

	@Test
	void usingTheAnchorShowsProgressThenCompletion() {
		class_1937 world = worldWithAnchor(false, 8);
		tick(world, 1);
		assertEquals(class_1269.field_5812, use(world, ORIGIN));
		// Percentages truncate: 25 of 14968 is 0.17%, shown as 0%.
		assertEquals("⚓ Building Tower: 0% (25/" + SMALL_TOTAL + " blocks)", player.actionBar.get(0).string());
		tick(world, 99);
		use(world, ORIGIN);
		// 2500 of 14968 is 16.7%, shown as 16%.
		assertEquals("⚓ Building Tower: 16% (2500/" + SMALL_TOTAL + " blocks)", player.actionBar.get(1).string());
		tick(world, SMALL_TICKS);
		assertEquals(class_1269.field_5812, use(world, ORIGIN));
		assertEquals("⚓ Tower Complete!", player.actionBar.get(2).string());

		// A block other than the anchor, or the anchor on a client world, gives field_5811 and no
		// message.
		assertEquals(class_1269.field_5811, use(world, new class_2338(24, 0, 5)));
		assertEquals(class_1269.field_5811, use(worldWithAnchor(true, 8), ORIGIN));
		assertEquals(3, player.actionBar.size());
	}

	@Test
	void reloadingResumesTheBuildAtTheSavedIndex() {
		class_1937 world = worldWithAnchor(false, 8);
		tick(world, 100);
		class_1937 reloaded = worldWithAnchor(false, 8);
		// The saved state comes from an anchor ticked 100 times, with 2500 entries placed, but the
		// new world holds none of those blocks.
		anchor(reloaded).load(anchor(world).save());
		// 498 more ticks make 598 in all, still one short; (24,0,5) staying air shows the build
		// resumes at entry 2500 rather than restarting.
		tick(reloaded, SMALL_TICKS - 101);
		assertFalse(anchor(reloaded).isBuildComplete());
		assertEquals(class_2246.field_10124, block(reloaded, 24, 0, 5));
		tick(reloaded, 1);
		assertTrue(anchor(reloaded).isBuildComplete());
		assertEquals(class_2246.field_10445, block(reloaded, 24, 7, 5));
	}

	@Test
	void aWorldWithNoHeightCompletesOnTheFirstTick() {
		// Height 0 leaves no entries, so one tick completes the build.
		class_1937 world = worldWithAnchor(false, 0);
		tick(world, 1);
		assertTrue(anchor(world).isBuildComplete());
	}
}
