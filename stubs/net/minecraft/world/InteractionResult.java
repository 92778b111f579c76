// Stand-in for Minecraft's net.minecraft.world.InteractionResult (not the real class): the outcome of a right click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS;
}
