// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.Arrays;

public final class class_1277 {
    private final class_1799[] stacks;
    private final Runnable onChange;

    public class_1277(int size, Runnable onChange) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
        this.onChange = onChange;
    }

    public class_1799 method_5438(int slot) { return stacks[slot]; }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        // Unlike SimpleInventory, this does not clamp a count above the stack limit.
        onChange.run();
    }
}
