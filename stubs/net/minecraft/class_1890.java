// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

import java.util.*;

public final class class_1890 {
    public static Map<class_1887, Integer> method_8222(class_1799 stack) { return new LinkedHashMap<>(stack.enchantments); }

    /**
     * Unlike Minecraft, an enchanted book gets no separate stored enchantments here.
     */
    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        stack.enchantments.clear();
        stack.enchantments.putAll(enchantments);
    }
}
