/*
 * Registers the anchor block, a block item under the same id, and a block entity type bound to
 * that block. It then hooks block use so that using the anchor reports build progress, and adds
 * the item to an item group. The three public static fields are filled once in onInitialize and
 * read elsewhere. Both the anchor entity's constructor and the block's ticker read
 * SPAWN_ANCHOR_BLOCK_ENTITY, so it must be set before any anchor entity exists. The item and the
 * entity type both take MAIN_BLOCK, so the block is registered first.
 */
package pridemex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pridemex.block.SpawnAnchorMainBlock;
import pridemex.entity.SpawnAnchorBlockEntity;

public class SpawnAnchorTower implements ModInitializer {
	public static final String MOD_ID = "spawn-anchor-tower-mu2zctsb";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_2248 MAIN_BLOCK = null;
	public static class_1792 MAIN_ITEM = null;
	public static class_2591<SpawnAnchorBlockEntity> SPAWN_ANCHOR_BLOCK_ENTITY = null;

	private static final String MAIN_BLOCK_ID = "spawn_anchor_tower_mu2zctsb_0_0_0";

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Spawn Anchor Tower...");

		// The settings carry the key before the block is constructed, so the key is built first;
		// the item key reuses the same path, giving block and item one shared id.
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, MAIN_BLOCK_ID));
		class_4970.class_2251 blockSettings = class_4970.class_2251.method_9637()
			.method_63500(blockKey)
			.method_9632(1.5F)
			.method_9626(class_2498.field_11544);
		MAIN_BLOCK = class_2378.method_39197(class_7923.field_41175, blockKey, new SpawnAnchorMainBlock(blockSettings));

		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, MAIN_BLOCK_ID));
		MAIN_ITEM = class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(MAIN_BLOCK, new class_1792.class_1793().method_63686(itemKey).method_7889(1).method_63685()));

		// The builder ties this entity type to MAIN_BLOCK alone, and
		// SpawnAnchorMainBlock.method_10123 creates the entity for each anchor.
		SPAWN_ANCHOR_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, 
			class_2960.method_60655(MOD_ID, "spawn_anchor"),
			FabricBlockEntityTypeBuilder.create(SpawnAnchorBlockEntity::new, MAIN_BLOCK).build());

		registerInteractions();

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> entries.method_45421(MAIN_ITEM));

		LOGGER.info("Spawn Anchor Tower initialized!");
	}

	private void registerInteractions() {
		// Using the anchor shows the build progress in the action bar
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Only the server side answers, so the message is sent once; the client gets the same
			// result as any non-anchor block.
			if (world.method_8608()) {
				return class_1269.field_5811;
			}
			
			class_2338 pos = hitResult.method_17777();
			class_2680 state = world.method_8320(pos);
			
			if (state.method_26204() != MAIN_BLOCK) {
				return class_1269.field_5811;
			}
			
			class_2586 be = world.method_8321(pos);
			if (be instanceof SpawnAnchorBlockEntity sabe) {
				player.method_7353(sabe.getProgressMessage(), true);
				return class_1269.field_5812;
			}
			
			return class_1269.field_5811;
		});
	}
}
