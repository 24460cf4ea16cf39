// Stand-in for Minecraft's Enchantment.
package net.minecraft;

import java.util.function.Predicate;

public class class_1887 {
    private final class_1888 rarity;
    private final int maxLevel;
    private final Predicate<class_1792> target;
    private final String group;

    public class_1887(class_1888 rarity, int maxLevel, Predicate<class_1792> target, String group) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
        this.target = target;
        this.group = group;
    }

    public boolean method_8192(class_1799 stack) { return target.test(stack.method_7909()); }

    /**
     * A shared group string decides which enchantments exclude each other here; Minecraft instead
     * asks both enchantments, each by its own overridable rule.
     */
    public boolean method_8188(class_1887 other) {
        return this != other && (group == null || !group.equals(other.group));
    }

    public int method_8183() { return maxLevel; }
    public class_1888 method_8186() { return rarity; }

    /** Rarity: COMMON, UNCOMMON, RARE, VERY_RARE. */
    public enum class_1888 {
        field_9087, field_9090, field_9088, field_9091
    }
}
