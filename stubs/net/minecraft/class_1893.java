// Stand-in for Minecraft's Enchantments: SHARPNESS, SMITE and UNBREAKING.
package net.minecraft;

public final class class_1893 {
    /**
     * Only the iron sword takes these here, while the game's versions also accept axes.
     */
    public static final class_1887 field_9118 =
            new class_1887(class_1887.class_1888.field_9087, 5, item -> item == class_1802.field_8371, "damage");
    public static final class_1887 field_9123 =
            new class_1887(class_1887.class_1888.field_9090, 5, item -> item == class_1802.field_8371, "damage");
    public static final class_1887 field_9119 =
            new class_1887(class_1887.class_1888.field_9090, 3, item -> item.maxDamage > 0, null);
}
