// Stand-in for Minecraft's net.minecraft.util.Mth (not the real class): small math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return clamp(v, min, max); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static int ceil(float v) { return (int) Math.ceil(v); }

    public static int nextInt(RandomSource r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
    public static int m_216271_(RandomSource r, int min, int max) { return nextInt(r, min, max); }
}
