/*
 * Defines the final wear stage as a class_2199 subclass built from field_10105's settings; on
 * placement it sets field_9883 to the context's method_8042 value turned by method_10170.
 */
package dev.misha.anvilrework;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The stage after field_10414, reached by anvil wear; it copies field_10105's settings.
 */
public final class BrokenAnvilBlock extends class_2199 {
    public BrokenAnvilBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10105));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // Returns field_5811 without calling super, so none of the parent's method_9534 behaviour
        // runs; repairs go through the use callback in AnvilRework.
        return class_1269.field_5811;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_9883, context.method_8042().method_10170());
    }
}
