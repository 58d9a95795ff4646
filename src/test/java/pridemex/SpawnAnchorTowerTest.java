package pridemex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpawnAnchorTowerTest {
	@BeforeAll
	static void load() {
		new SpawnAnchorTower().onInitialize();
	}

	@Test
	void loadRegistersBlockItemTypeAndBuildingBlocksEntry() {
		class_2960 id = class_2960.method_60655(SpawnAnchorTower.MOD_ID, "spawn_anchor_tower_mu2zctsb_0_0_0");
		assertSame(SpawnAnchorTower.MAIN_BLOCK, class_7923.field_41175.entries.get(id));
		assertSame(SpawnAnchorTower.MAIN_ITEM, class_7923.field_41178.entries.get(id));
		assertSame(SpawnAnchorTower.SPAWN_ANCHOR_BLOCK_ENTITY, class_7923.field_41181.entries.get(class_2960.method_60655(SpawnAnchorTower.MOD_ID, "spawn_anchor")));

		ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).invoker().modifyEntries(entries);
		assertEquals(java.util.List.of(SpawnAnchorTower.MAIN_ITEM), entries.items);
	}

	@Test
	void fabricModJsonNamesTheModAndBothEntryPoints() throws IOException {
		String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(json.contains("\"id\": \"" + SpawnAnchorTower.MOD_ID + "\""));
		assertTrue(json.contains("\"main\": [\"" + SpawnAnchorTower.class.getName() + "\"]"));
		assertTrue(json.contains("\"client\": [\"" + SpawnAnchorTowerClient.class.getName() + "\"]"));
		new SpawnAnchorTowerClient().onInitializeClient();
	}
}
