// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    /** BLOCK_ANVIL_USE. */
    public static final class_3414 field_14559 = new class_3414(new class_2960("minecraft", "block.anvil.use"));
}
