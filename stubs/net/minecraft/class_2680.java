// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<String, Object> properties) {
	public class_2248 method_26204() {
		return block;
	}

	public class_2680 method_11657(String property, Object value) {
		Map<String, Object> with = new HashMap<>(properties);
		with.put(property, value);
		return new class_2680(block, Map.copyOf(with));
	}
}
