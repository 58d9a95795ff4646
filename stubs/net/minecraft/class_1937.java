// Stand-in for Minecraft's World: block states and block entities by position, the sounds played, and the host's tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public final Map<class_2338, class_2680> states = new HashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public final List<String> sounds = new ArrayList<>();
	private final boolean client;
	private final int bottomY;
	private final int height;
	private final class_5819 random = new class_5819();

	public class_1937(boolean client, int bottomY, int height) {
		this.client = client;
		this.bottomY = bottomY;
		this.height = height;
	}

	public boolean method_8608() {
		return client;
	}

	public int method_31607() {
		return bottomY;
	}

	public int method_31605() {
		return height;
	}

	public class_5819 method_8409() {
		return random;
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Ignores flags and always returns true, unlike Minecraft, which returns false for an
	 * unchanged state or a position outside the height limits.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = method_8320(pos);
		if (state.method_26204() == class_2246.field_10124) {
			states.remove(pos);
		} else {
			states.put(pos, state);
		}
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
		}
		if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			blockEntity.field_11863 = this;
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	/**
	 * Only records the sound's name, unlike Minecraft, which plays it to nearby players.
	 */
	public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound.name());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Map.Entry<class_2338, class_2586> entry : new ArrayList<>(blockEntities.entrySet())) {
			class_2680 state = method_8320(entry.getKey());
			if (state.method_26204() instanceof class_2343 provider) {
				class_5558 ticker = provider.method_31645(this, state, entry.getValue().getType());
				if (ticker != null) ticker.tick(this, entry.getKey(), state, entry.getValue());
			}
		}
	}
}
