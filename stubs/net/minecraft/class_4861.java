// Stand-in for Minecraft's ForgingScreenHandler: two inputs and an output.
package net.minecraft;

public abstract class class_4861 {
    protected final class_1277 field_22479 = new class_1277(1, () -> {});
    protected final class_1277 field_22480 = new class_1277(2, this::method_24928);
    protected final class_3914 field_22481;
    protected final class_1657 field_22482;

    protected class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        field_22481 = context;
        field_22482 = playerInventory.field_7546;
    }

    public abstract void method_24928();
    protected abstract void method_24923(class_1657 player, class_1799 stack);
    /**
     * Does nothing here.
     */
    public void method_7623() {}

    public void setInput(int slot, class_1799 stack) { field_22480.method_5447(slot, stack); }
    public class_1799 getOutput() { return field_22479.method_5438(0); }
    /**
     * Calls the take hook without Minecraft's canTakeOutput check.
     */
    public void takeOutput() { method_24923(field_22482, getOutput()); }
}
