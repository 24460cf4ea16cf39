// Stand-in for Minecraft's DrawContext: keeps the text drawn.
package net.minecraft;

import java.util.*;

public final class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records the string only; no position or color.
     */
    public void method_51439(class_2561 text) { drawn.add(text.getString()); }
}
