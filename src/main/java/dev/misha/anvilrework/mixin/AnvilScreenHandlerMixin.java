/*
 * Replaces the anvil menu's result computation and its take-output step. method_24928 copies the
 * left input, then either repairs it with units of the right input or merges a same-item or
 * enchanted-book input, applies any rename, and sums an operation cost. The shown cost adds both
 * inputs' prior work unless the only change is a rename, and the result is blanked when nothing
 * changed or allowsCost rejects the cost. field_7776 records how many right-slot units a material
 * repair used, and method_24923 reads it to consume only those before rolling configured wear on
 * the anvil block.
 */
package dev.misha.anvilrework.mixin;

import dev.misha.anvilrework.AnvilRework;
import dev.misha.anvilrework.AnvilReworkConfig;

import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2199;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {
    /**
     * Holds finalCost from method_24928; method_24923 reads it back to charge the player, then
     * resets it to 0.
     */
    @Shadow @Final private class_3915 field_7770;
    /**
     * Number of right-slot items a material repair used; it is reset to 0 at the start of each
     * rebuild, so it stays 0 for every other kind of result.
     */
    @Shadow private int field_7776;
    /**
     * Requested name; null, or a value that method_51894 accepts, counts as no new name.
     */
    @Shadow @Nullable private String field_7774;

    protected AnvilScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 inventory,
                                      class_3914 context) {
        super(type, syncId, inventory, context);
    }

    /**
     * Rebuilds the anvil result with configurable costs, rename price and enchantment level limits.
     */
    @Overwrite
    public void method_24928() {
        class_1799 left = field_22480.method_5438(0);
        class_1799 right = field_22480.method_5438(1);

        if (left.method_7960()) {
            clearResult();
            return;
        }

        class_1799 result = left.method_7972();
        Map<class_1887, Integer> resultEnchantments = class_1890.method_8222(result);
        // Read from the inputs before any change, so the price reflects both items' earlier anvil
        // work.
        int combinedPriorWork = left.method_7928() + (right.method_7960() ? 0 : right.method_7928());

        int operationCost = 0;
        int nameCost = 0;
        boolean materialRepairOnly = false;
        field_7776 = 0;

        if (!right.method_7960()) {
            boolean repairMaterial = result.method_7963() && result.method_7909().method_7878(left, right);

            if (repairMaterial) {
                materialRepairOnly = true;
                // Each unit removes up to a quarter of method_7936, capped at the current
                // method_7919: with 100 and 60, the repairs are 25, 25 and 10, which uses three
                // units and adds 3 to cost if the right stack holds at least three.
                int repair = Math.min(result.method_7919(), result.method_7936() / 4);
                // Nothing left to repair, or a method_7936 value below 4, gives no result.
                if (repair <= 0) {
                    clearResult();
                    return;
                }

                int materialsUsed = 0;
                while (repair > 0 && materialsUsed < right.method_7947()) {
                    result.method_7974(result.method_7919() - repair);
                    operationCost++;
                    materialsUsed++;
                    repair = Math.min(result.method_7919(), result.method_7936() / 4);
                }
                field_7776 = materialsUsed;
            } else {
                boolean enchantedBook = right.method_31574(class_1802.field_8598)
                        && !class_1772.method_7806(right).isEmpty();
                // Without an enchanted book, the right input must be the same item as the copy,
                // and the copy must pass method_7963.
                if (!enchantedBook && (!result.method_31574(right.method_7909()) || !result.method_7963())) {
                    clearResult();
                    return;
                }

                if (result.method_7963() && !enchantedBook) {
                    int leftRemaining = left.method_7936() - left.method_7919();
                    int rightRemaining = right.method_7936() - right.method_7919();
                    // Adds 12 percent of method_7936 as a bonus: with 100, a left remaining of 30
                    // and a right remaining of 40 give 82, so newDamage is 18; cost rises by 2
                    // only if this lowers the damage.
                    int combinedRemaining = leftRemaining + rightRemaining + result.method_7936() * 12 / 100;
                    int newDamage = Math.max(result.method_7936() - combinedRemaining, 0);
                    if (newDamage < result.method_7919()) {
                        result.method_7974(newDamage);
                        operationCost += 2;
                    }
                }

                Map<class_1887, Integer> incoming = class_1890.method_8222(right);
                boolean acceptedAny = false;
                boolean rejectedAny = false;

                for (Map.Entry<class_1887, Integer> entry : incoming.entrySet()) {
                    class_1887 enchantment = entry.getKey();
                    if (enchantment == null) {
                        continue;
                    }

                    int oldLevel = resultEnchantments.getOrDefault(enchantment, 0);
                    int incomingLevel = entry.getValue();
                    // Equal levels combine to one level higher, so 3 and 3 give 4; otherwise the
                    // larger level wins.
                    int newLevel = oldLevel == incomingLevel ? incomingLevel + 1 : Math.max(oldLevel, incomingLevel);

                    boolean acceptable = enchantment.method_8192(left);
                    // A player with field_7477 set, or a left item that is field_8598, skips the
                    // method_8192 check, but the conflict loop below can still reject the
                    // enchantment.
                    if (field_22482.method_31549().field_7477 || left.method_31574(class_1802.field_8598)) {
                        acceptable = true;
                    }

                    // Every existing enchantment that method_8188 rejects adds 1 to cost, even
                    // though the incoming enchantment is then dropped.
                    for (class_1887 existing : resultEnchantments.keySet()) {
                        if (existing != enchantment && !enchantment.method_8188(existing)) {
                            acceptable = false;
                            operationCost++;
                        }
                    }

                    if (!acceptable) {
                        rejectedAny = true;
                        continue;
                    }

                    acceptedAny = true;
                    // Unless allowOverMaxEnchantLevels is set, the 4 from two level-3 inputs is
                    // capped at method_8183.
                    if (!AnvilReworkConfig.get().allowOverMaxEnchantLevels) {
                        newLevel = Math.min(newLevel, enchantment.method_8183());
                    }

                    resultEnchantments.put(enchantment, newLevel);
                    // Rarity tiers weigh 1, 2, 4 and 8; an enchanted book halves the weight with a
                    // floor of 1, so 8 becomes 4 and 1 stays 1.
                    int rarityCost = switch (enchantment.method_8186()) {
                        case field_9087 -> 1;
                        case field_9090 -> 2;
                        case field_9088 -> 4;
                        case field_9091 -> 8;
                    };

                    if (enchantedBook) {
                        rarityCost = Math.max(1, rarityCost / 2);
                    }

                    // A weight of 4 at level 3 adds 12 here.
                    operationCost += rarityCost * newLevel;
                    // Whenever the left stack holds more than one item, the running cost is raised
                    // to at least 40.
                    if (left.method_7947() > 1) {
                        operationCost = Math.max(operationCost, 40);
                    }
                }

                // Clears the result only when every offered enchantment was rejected; a same-item
                // input that offers none falls through with its repair cost.
                if (rejectedAny && !acceptedAny) {
                    clearResult();
                    return;
                }
            }
        }

        // A name that differs from the left item's method_7964 text costs renameCost; with no
        // usable name, a left item for which method_7938 is true is reset through method_7925 for
        // the same cost.
        if (field_7774 != null && !class_156.method_51894(field_7774)) {
            if (!field_7774.equals(left.method_7964().getString())) {
                nameCost = AnvilReworkConfig.get().renameCost;
                operationCost += nameCost;
                result.method_7977(class_2561.method_43470(field_7774));
            }
        } else if (left.method_7938()) {
            nameCost = AnvilReworkConfig.get().renameCost;
            operationCost += nameCost;
            result.method_7925();
        }

        // A pure rename is charged renameCost alone and skips prior work, so prior work 7 with
        // renameCost 1 costs 1, not 8.
        boolean renameOnly = right.method_7960() && nameCost > 0 && operationCost == nameCost;
        int finalCost = renameOnly ? nameCost : combinedPriorWork + operationCost;
        field_7770.method_17404(finalCost);

        // Zero operation cost means nothing changed; field_7477 players bypass allowsCost. The
        // cost property keeps finalCost even when the result is blanked here.
        if (operationCost <= 0 || (!field_22482.method_31549().field_7477
                && !AnvilReworkConfig.get().allowsCost(finalCost))) {
            result = class_1799.field_8037;
        }

        if (!result.method_7960()) {
            // Takes the larger prior work of the result and the right input; merges grow it with
            // nextPenalty, so 3 becomes 7 at growth 1, while renames and material repairs keep it
            // unchanged.
            int outputWork = Math.max(result.method_7928(), right.method_7960() ? 0 : right.method_7928());
            if (!renameOnly && !materialRepairOnly) {
                outputWork = AnvilReworkConfig.get().nextPenalty(outputWork);
            }
            result.method_7927(outputWork);
            // Writes the collected map back; after a material repair or a rename this is just the
            // left item's own set.
            class_1890.method_8214(resultEnchantments, result);
        }

        field_22479.method_5447(0, result);
        method_7623();
    }

    /**
     * Consumes only the used repair material and applies configurable anvil wear.
     */
    @Overwrite
    public void method_24923(class_1657 player, class_1799 stack) {
        if (!player.method_31549().field_7477) {
            // Deducts the shown cost by passing its negative to method_7316, except for field_7477
            // players.
            player.method_7316(-field_7770.method_17407());
        }

        field_22480.method_5447(0, class_1799.field_8037);
        // After a material repair only field_7776 units are removed, so 3 taken from a stack of 5
        // leaves 2, and a stack of field_7776 or fewer is cleared; every other result clears the
        // right slot entirely.
        if (field_7776 > 0) {
            class_1799 material = field_22480.method_5438(1);
            if (!material.method_7960() && material.method_7947() > field_7776) {
                material.method_7934(field_7776);
                field_22480.method_5447(1, material);
            } else {
                field_22480.method_5447(1, class_1799.field_8037);
            }
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }

        field_7770.method_17404(0);
        field_22481.method_17393((world, pos) -> {
            class_2680 state = world.method_8320(pos);
            // Wear applies only to class_2199 blocks, with probability anvilDamageChance per take
            // (0.12 by default), and never for field_7477 players.
            if (!player.method_31549().field_7477
                    && state.method_26204() instanceof class_2199
                    && player.method_6051().method_43058() < AnvilReworkConfig.get().anvilDamageChance) {
                class_2680 damaged = class_2199.method_9346(state);
                // A null from method_9346 marks the last stage, so the block becomes BROKEN_ANVIL
                // with field_9883 copied and event 1029 is sent instead of 1030.
                if (damaged == null) {
                    class_2680 broken = AnvilRework.BROKEN_ANVIL.method_9564();
                    if (state.method_28498(class_2199.field_9883)) {
                        broken = broken.method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
                    }
                    world.method_8652(pos, broken, 3);
                    world.method_20290(1029, pos, 0);
                } else {
                    world.method_8652(pos, damaged, 3);
                    world.method_20290(1030, pos, 0);
                }
            } else {
                // Sends the same 1030 event as a one-stage wear, so it is also sent when no wear
                // happens.
                world.method_20290(1030, pos, 0);
            }
        });
    }

    /**
     * Empties the output slot and sets the shown cost to 0; every early return in method_24928
     * goes through here.
     */
    private void clearResult() {
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
    }
}
