// Stand-in for Minecraft's net.minecraft.core.Vec3i (not the real class): an immutable int x/y/z.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int m_123341_() { return x; }
    public int getY() { return y; }
    public int m_123342_() { return y; }
    public int getZ() { return z; }
    public int m_123343_() { return z; }

    /**
     * This always builds a new Vec3i, unlike the game's, which returns this when all three offsets
     * are zero. Only identity differs.
     */
    public Vec3i offset(int dx, int dy, int dz) { return new Vec3i(x + dx, y + dy, z + dz); }
    public Vec3i below() { return offset(0, -1, 0); }

    @Override public boolean equals(Object o) {
        return o instanceof Vec3i v && v.getX() == x && v.getY() == y && v.getZ() == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(Vec3i o) {
        if (y != o.getY()) return y - o.getY();
        if (z != o.getZ()) return z - o.getZ();
        return x - o.getX();
    }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
