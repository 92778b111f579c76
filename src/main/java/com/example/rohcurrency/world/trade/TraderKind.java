/*
 * Enumerates trader kinds and turns a stored ordinal back into one.
 */
package com.example.rohcurrency.world.trade;

public enum TraderKind {
    BLACKSMITH,
    CHEF,
    ALCHEMIST,
    HERBALIST,
    SPAWN_EGG;

    public static TraderKind fromOrdinal(int ord) {
        TraderKind[] v = values();
        // Out-of-range ordinals such as -1 or 5 fall back to BLACKSMITH.
        return (ord >= 0 && ord < v.length) ? v[ord] : BLACKSMITH;
    }
}
