// Stand-in for Minecraft's Property of block states.
package net.minecraft;

public final class class_2769<T> {}
