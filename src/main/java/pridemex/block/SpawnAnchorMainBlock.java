/*
 * Defines the anchor block. On the server, placing it anywhere but (0, 64, 0) removes it there and
 * sets a fresh anchor at that point, so the tower is always centred on the origin column. Each
 * anchor gets a SpawnAnchorBlockEntity, and on the server only, a ticker forwards to
 * SpawnAnchorBlockEntity.tick, which does the building.
 */
package pridemex.block;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import pridemex.SpawnAnchorTower;
import pridemex.entity.SpawnAnchorBlockEntity;

public class SpawnAnchorMainBlock extends class_2248 implements class_2343 {
	public SpawnAnchorMainBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
		if (!world.method_8608()) {
			// Example: an anchor placed at (10, 70, -3) is cleared there, and a default-state
			// anchor is set at (0, 64, 0), replacing whatever stood at that spot.
			class_2338 targetPos = new class_2338(0, 64, 0);
			
			// An anchor placed anywhere else is moved to the world origin
			if (!pos.equals(targetPos)) {
				world.method_8650(pos, false);
				world.method_8396(null, pos, class_3417.field_14757, class_3419.field_15245, 1.0F, 1.0F);
				
				if (placer instanceof class_1657 player) {
					player.method_7353(class_2561.method_43470("The Spawn Anchor teleports to world origin and begins construction!")
						.method_27692(class_124.field_1065), false);
				}
				
				world.method_8652(targetPos, method_9564(), 3);
				world.method_8396(null, targetPos, class_3417.field_14703, class_3419.field_15245, 1.0F, 1.2F);
			} else {
				if (placer instanceof class_1657 player) {
					player.method_7353(class_2561.method_43470("The Spawn Anchor begins constructing the tower!")
						.method_27692(class_124.field_1065), false);
				}
				world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1.0F, 1.0F);
			}
		}
	}

	@Override
	@Nullable
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new SpawnAnchorBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// The client and every other block entity type get no ticker, so building runs only on the
		// server and only for anchor entities.
		if (!world.method_8608() && type == SpawnAnchorTower.SPAWN_ANCHOR_BLOCK_ENTITY) {
			return (blockWorld, blockPos, blockState, blockEntity) -> SpawnAnchorBlockEntity.tick(blockWorld, blockPos, blockState, (SpawnAnchorBlockEntity) blockEntity);
		}
		return null;
	}
}
