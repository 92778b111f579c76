// Stand-in for Minecraft's net.minecraft.core.Direction (not the real class): the six block faces.
package net.minecraft.core;

public enum Direction {}
