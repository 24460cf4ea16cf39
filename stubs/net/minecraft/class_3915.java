// Stand-in for Minecraft's Property of screens: a synced int.
package net.minecraft;

public final class class_3915 {
    private int value;

    public void method_17404(int value) { this.value = value; }
    public int method_17407() { return value; }
}
