// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap (not the real class): only the heightmap kinds; the flat world answers the heights.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
