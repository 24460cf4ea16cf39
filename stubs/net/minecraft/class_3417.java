// Stand-in for Minecraft's SoundEvents; a sound is known by its id.
package net.minecraft;

public final class class_3417 {
    /** BLOCK_ANVIL_USE. */
    public static final class_2960 field_14559 = new class_2960("minecraft", "block.anvil.use");
}
