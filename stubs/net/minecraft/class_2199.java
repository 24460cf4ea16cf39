// Stand-in for Minecraft's AnvilBlock.
package net.minecraft;

public class class_2199 extends class_2248 {
    /** FACING. */
    public static final class_2769<class_2350> field_9883 = new class_2769<>();

    public class_2199(class_4970.class_2251 settings) {
        super(settings);
        // With no placement override, anvils place facing north. The game's AnvilBlock instead
        // turns the player's facing clockwise.
        method_9590(new class_2680(this, class_2350.field_11043));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
                                  class_3965 hit) {
        player.field_7512 = new class_1706(0, player.field_7514, class_3914.method_17392(world, pos));
        return class_1269.method_29236(world.field_9236);
    }

    public static class_2680 method_9346(class_2680 state) {
        class_2248 next = state.method_27852(class_2246.field_10535) ? class_2246.field_10105
                : state.method_27852(class_2246.field_10105) ? class_2246.field_10414 : null;
        return next == null ? null : next.method_9564().method_11657(field_9883, state.method_11654(field_9883));
    }
}
