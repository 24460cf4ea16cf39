// Stand-in for Minecraft's AnvilScreen: the cost line.
package net.minecraft;

public class class_471 {
    private final class_1706 handler;
    private final class_1657 player;

    public class_471(class_1706 handler, class_1661 inventory) {
        this.handler = handler;
        player = inventory.field_7546;
    }

    public void method_2388(class_332 context, int mouseX, int mouseY) {
        int cost = handler.method_17369();
        if (cost >= 40 && !player.method_31549().field_7477) {
            // Literal text where Minecraft uses translation keys and colors.
            context.method_51439(class_2561.method_43470("Too Expensive!"));
        } else if (cost > 0 && !handler.getOutput().method_7960()) {
            context.method_51439(class_2561.method_43470("Enchantment Cost: " + cost));
        }
    }
}
