// Stand-in for Minecraft's net.minecraft.Util (not the real class): clock helpers.
package net.minecraft;

public final class Util {
    private Util() {}

    public static long getMillis() { return System.nanoTime() / 1_000_000L; }
    public static long m_137550_() { return getMillis(); }

}
