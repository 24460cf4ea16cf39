// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    private class_2680 defaultState = new class_2680(this, null);

    /**
     * Settings are ignored here, while the game's Block takes its properties from them.
     */
    public class_2248(class_4970.class_2251 settings) {}

    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }
}
