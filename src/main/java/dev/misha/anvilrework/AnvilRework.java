/*
 * Registers a broken-anvil block and its item under the anvil_rework namespace, loads the config
 * before anything else, and hooks block use for repairs. Using BROKEN_ANVIL, field_10414 or
 * field_10105 while holding at least anvilRepairIngotCost of item field_8620 moves the block one
 * stage toward field_10535. The server does the block swap, takes the items, plays the sound and
 * sends the message; the client only returns what method_29236 gives for its side. Players whose
 * method_31549().field_7477 flag is set skip both the count check and the item removal.
 */
package dev.misha.anvilrework;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AnvilRework implements ModInitializer {
    public static final String MOD_ID = "anvil_rework";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_2248 BROKEN_ANVIL = new BrokenAnvilBlock();

    @Override
    public void onInitialize() {
        AnvilReworkConfig.load();

        // The block and its item, a class_1747 wrapping BROKEN_ANVIL, share the id
        // anvil_rework:broken_anvil.
        class_2378.method_10230(class_7923.field_41175, id("broken_anvil"), BROKEN_ANVIL);
        class_2378.method_10230(
                class_7923.field_41178,
                id("broken_anvil"),
                new class_1747(BROKEN_ANVIL, new class_1792.class_1793())
        );

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_1799 held = player.method_5998(hand);
            class_2680 state = world.method_8320(hitResult.method_17777());

            // Any other held item, or any block outside the three repairable stages, returns
            // field_5811 at once with nothing changed.
            if (!held.method_31574(class_1802.field_8620) || !isRepairableAnvil(state)) {
                return class_1269.field_5811;
            }

            int required = AnvilReworkConfig.get().anvilRepairIngotCost;
            // With the default cost of 4, a stack of 3 is refused: the server shows need_ingots
            // with 4, and both sides return field_5814 without touching the block.
            if (!player.method_31549().field_7477 && held.method_7947() < required) {
                if (!world.field_9236) {
                    player.method_7353(class_2561.method_43469("message.anvil_rework.need_ingots", required), true);
                }
                return class_1269.field_5814;
            }

            if (!world.field_9236) {
                // Moves one stage per use: BROKEN_ANVIL to field_10414, field_10414 to
                // field_10105, field_10105 to field_10535.
                class_2248 nextBlock = state.method_27852(BROKEN_ANVIL)
                        ? class_2246.field_10414
                        : state.method_27852(class_2246.field_10414)
                        ? class_2246.field_10105
                        : class_2246.field_10535;

                class_2680 next = nextBlock.method_9564();
                // Copies the old state's field_9883 value onto the new state, so the replacement
                // does not fall back to the default state's value.
                if (state.method_28498(class_2199.field_9883) && next.method_28498(class_2199.field_9883)) {
                    next = next.method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
                }

                world.method_8652(hitResult.method_17777(), next, 3);
                // The items are taken only after the block changes; the count check above ensures
                // held has at least required items here.
                if (!player.method_31549().field_7477) {
                    held.method_7934(required);
                }

                world.method_8396(null, hitResult.method_17777(), class_3417.field_14559, class_3419.field_15245, 0.8F, 1.15F);
                player.method_7353(class_2561.method_43471("message.anvil_rework.repaired"), true);
            }

            return class_1269.method_29236(world.field_9236);
        });

        LOGGER.info("Anvil Rework 1.0.0 initialized");
    }

    /**
     * field_10535 is deliberately absent, so the chain ends there; the ternary in the callback
     * relies on this by sending every state that is not BROKEN_ANVIL or field_10414 to
     * field_10535.
     */
    private static boolean isRepairableAnvil(class_2680 state) {
        return state.method_27852(BROKEN_ANVIL)
                || state.method_27852(class_2246.field_10105)
                || state.method_27852(class_2246.field_10414);
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
