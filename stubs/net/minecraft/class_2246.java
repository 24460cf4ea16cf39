// Stand-in for Minecraft's Blocks: AIR and the three anvils.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10535 = register("anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10105 =
            register("chipped_anvil", new class_2199(class_4970.class_2251.method_9630(field_10535)));
    public static final class_2248 field_10414 =
            register("damaged_anvil", new class_2199(class_4970.class_2251.method_9630(field_10535)));

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", path), block);
    }
}
