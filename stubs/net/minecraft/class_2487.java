// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public Optional<Integer> method_10550(String key) {
		return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty();
	}

	/**
	 * Only a stored boolean reads here; Minecraft reads any stored number as nonzero.
	 */
	public Optional<Boolean> method_10577(String key) {
		return values.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty();
	}
}
