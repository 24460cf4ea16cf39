// Stand-in for Minecraft's ItemPlacementContext; method_8042 is the player's horizontal facing.
package net.minecraft;

public record class_1750(class_2350 method_8042) {}
