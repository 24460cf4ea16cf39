// Stand-in for Minecraft's Items: IRON_INGOT, ENCHANTED_BOOK and IRON_SWORD.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793()));
    public static final class_1792 field_8371 =
            register("iron_sword", new class_1792(new class_1792.class_1793(), 250, field_8620));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), item);
    }
}
