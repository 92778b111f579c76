/*
 * Client-side cache of the ether balance that the HUD overlay reads; set clamps negative values to
 * zero.
 */
package com.example.rohcurrency.client;

public final class ClientEtherData {
    private ClientEtherData() {}
    private static volatile long ether = 0;

    public static long get() { return ether; }

    public static void set(long v) {
        ether = Math.max(0, v);
    }
}
