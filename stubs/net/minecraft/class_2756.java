// Stand-in for Minecraft's DoubleBlockHalf.
package net.minecraft;

public enum class_2756 {
	field_12607, field_12609
}
