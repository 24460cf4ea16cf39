// Stand-in for Minecraft's ScreenHandlerContext: where a screen was opened.
package net.minecraft;

import java.util.function.BiConsumer;

public record class_3914(class_1937 world, class_2338 pos) {
    public static class_3914 method_17392(class_1937 world, class_2338 pos) { return new class_3914(world, pos); }
    public void method_17393(BiConsumer<class_1937, class_2338> function) { function.accept(world, pos); }
}
