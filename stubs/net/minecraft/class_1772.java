// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft;

import java.util.Map;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) { super(settings); }

    public static Map<class_1887, Integer> method_7806(class_1799 stack) { return class_1890.method_8222(stack); }
}
