// Stand-in for Minecraft's Item: max damage and the item that repairs it.
package net.minecraft;

public class class_1792 {
    final int maxDamage;
    private final class_1792 repairItem;

    public class_1792(class_1793 settings) { this(settings, 0, null); }

    public class_1792(class_1793 settings, int maxDamage, class_1792 repairItem) {
        this.maxDamage = maxDamage;
        this.repairItem = repairItem;
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return repairItem != null && ingredient.method_31574(repairItem);
    }

    public static class class_1793 {}
}
