/*
 * Replaces each int constant 40 in class_471's drawForeground with Integer.MAX_VALUE, so any
 * comparison that method makes against 40 uses the larger value instead.
 */
package dev.misha.anvilrework.mixin;

import net.minecraft.class_471;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_471.class)
public abstract class AnvilScreenMixin {
    @ModifyConstant(method = "drawForeground", constant = @Constant(intValue = 40))
    private int anvilRework$showActualCost(int vanillaLimit) {
        return Integer.MAX_VALUE;
    }
}
