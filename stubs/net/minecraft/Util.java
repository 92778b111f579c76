// Stand-in for Minecraft's net.minecraft.Util (not the real class): clock helpers.
package net.minecraft;

import java.util.UUID;

public final class Util {
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    private Util() {}

    public static long getMillis() { return System.nanoTime() / 1_000_000L; }
    public static long m_137550_() { return getMillis(); }

}
