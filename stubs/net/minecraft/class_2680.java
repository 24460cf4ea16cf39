// Stand-in for Minecraft's BlockState: a block and its facing, the one property the blocks here have.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final Object facing;

    public class_2680(class_2248 block, Object facing) {
        this.block = block;
        this.facing = facing;
    }

    public boolean method_27852(class_2248 block) { return this.block == block; }
    public class_2248 method_26204() { return block; }
    public boolean method_28498(class_2769<?> property) { return facing != null; }

    /**
     * Ignores the property; with no facing gives null, where Minecraft throws.
     */
    public <T> T method_11654(class_2769<T> property) { return (T) facing; }
    public <T> class_2680 method_11657(class_2769<T> property, T value) { return new class_2680(block, value); }
}
