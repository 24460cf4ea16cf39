// Stand-in for Minecraft's Direction, horizontal ones only.
package net.minecraft;

/** NORTH, EAST, SOUTH, WEST: clockwise seen from above. */
public enum class_2350 {
    /**
     * No UP or DOWN, unlike Minecraft.
     */
    field_11043, field_11034, field_11035, field_11039;

    public class_2350 method_10170() { return values()[(ordinal() + 1) % 4]; }
}
