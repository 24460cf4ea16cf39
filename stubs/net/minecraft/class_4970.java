// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
    public static final class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Copies nothing from block.
         */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }
    }
}
