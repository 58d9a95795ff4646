// Example host: does the game's part for one session through every job of the mod, printing what happens.
package host;

import static java.util.stream.Collectors.counting;
import static java.util.stream.Collectors.groupingBy;

import java.util.TreeMap;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import pridemex.SpawnAnchorTower;
import pridemex.SpawnAnchorTowerClient;
import pridemex.entity.SpawnAnchorBlockEntity;

public class ExampleHost {
	private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
	private static final class_1657 PLAYER = new class_1657();

	public static void main(String[] args) {
		new SpawnAnchorTower().onInitialize();
		new SpawnAnchorTowerClient().onInitializeClient();
		System.out.println("Registered: block " + class_7923.field_41175.getId(SpawnAnchorTower.MAIN_BLOCK) + ", item " + class_7923.field_41178.getId(SpawnAnchorTower.MAIN_ITEM)
			+ ", block entity type " + class_7923.field_41181.getId(SpawnAnchorTower.SPAWN_ANCHOR_BLOCK_ENTITY));
		ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).invoker().modifyEntries(entries);
		System.out.println("Building Blocks tab: " + entries.items.stream().map(class_7923.field_41178::getId).toList());

		class_1937 world = new class_1937(false, -64, 384);
		((class_1747) SpawnAnchorTower.MAIN_ITEM).place(world, new class_2338(100, 70, -40), PLAYER);
		for (int i = 0; i < 200; i++) world.tick();
		use(world, ORIGIN);

		class_2487 saved = world.method_8321(ORIGIN).save();
		class_1937 reloaded = new class_1937(false, -64, 384);
		reloaded.method_8652(ORIGIN, SpawnAnchorTower.MAIN_BLOCK.method_9564(), 3);
		SpawnAnchorBlockEntity anchor = (SpawnAnchorBlockEntity) reloaded.method_8321(ORIGIN);
		anchor.load(saved);
		int ticks = 0;
		for (; !anchor.isBuildComplete(); ticks++) reloaded.tick();
		System.out.println("Reloaded; the build completed after " + ticks + " more ticks");
		use(reloaded, ORIGIN);
		use(reloaded, new class_2338(24, 0, 5));
		use(new class_1937(true, -64, 384), ORIGIN);

		for (class_1937 each : new class_1937[] {world, reloaded}) {
			System.out.println(each == world ? "Before the save:" : "After the reload:");
			System.out.println("  blocks " + each.states.values().stream().collect(groupingBy(s -> class_7923.field_41175.getId(s.method_26204()).toString(), TreeMap::new, counting())));
			System.out.println("  sounds " + each.sounds.stream().collect(groupingBy(s -> s, TreeMap::new, counting())));
		}
		System.out.println("Chat: " + PLAYER.chat + "\nAction bar: " + PLAYER.actionBar);
	}

	private static void use(class_1937 world, class_2338 pos) {
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(PLAYER, world, class_1268.field_5808, new class_3965(pos));
		System.out.println("Using " + class_7923.field_41175.getId(world.method_8320(pos).method_26204()) + " at " + pos + (world.method_8608() ? " on the client" : "") + ": " + result);
	}
}
