// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count, damage, repairCost;
    private class_2561 customName;
    final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) { return this.item == item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.repairCost = repairCost;
        copy.customName = customName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int method_7928() { return repairCost; }
    public void method_7927(int repairCost) { this.repairCost = repairCost; }
    public boolean method_7963() { return item != null && item.maxDamage > 0; }
    public class_1792 method_7909() { return item; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = Math.max(0, damage); }
    public int method_7936() { return item == null ? 0 : item.maxDamage; }

    public class_2561 method_7964() {
        // Always builds an item. key; the game names block items by the block's block. key.
        return customName != null ? customName : class_2561.method_43471(
                "item." + class_7923.field_41178.method_10221(item).toString().replace(':', '.'));
    }

    public boolean method_7938() { return customName != null; }
    public void method_7977(class_2561 name) { customName = name; }
    public void method_7925() { customName = null; }
}
