// Stand-in for Minecraft's Util.
package net.minecraft;

public final class class_156 {
    public static boolean method_51894(String string) { return string == null || string.isBlank(); }
}
