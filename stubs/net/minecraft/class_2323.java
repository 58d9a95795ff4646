// Stand-in for Minecraft's DoorBlock; its properties are plain keys.
package net.minecraft;

public class class_2323 extends class_2248 {
	public static final String field_10938 = "facing";
	public static final String field_10946 = "half";

	public class_2323(class_4970.class_2251 settings) {
		super(settings);
	}
}
