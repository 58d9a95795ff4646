// Stand-in for Minecraft's Registry: what is registered, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	public final Map<class_2960, T> entries = new HashMap<>();

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		return method_10230(registry, key.value(), value);
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		// Duplicate ids overwrite here, unlike Minecraft, which rejects a repeated key.
		registry.entries.put(id, value);
		return value;
	}

	public class_2960 getId(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
