// Stand-in for Minecraft's AnvilScreenHandler; the mod's mixin overwrites its logic.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();
    private int field_7776;
    private String field_7774;

    public class_1706(int syncId, class_1661 inventory, class_3914 context) { super(null, syncId, inventory, context); }

    /**
     * Empty here; the game's updateResult computes the output and the level cost.
     */
    public void method_24928() {}
    protected void method_24923(class_1657 player, class_1799 stack) {}

    public void method_7625(String newItemName) {
        field_7774 = newItemName;
        method_24928();
    }

    public int method_17369() { return field_7770.method_17407(); }
}
