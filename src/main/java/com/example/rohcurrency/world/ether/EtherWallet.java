/*
 * Stores an ether balance whose setter clamps any negative value to zero.
 */
package com.example.rohcurrency.world.ether;

public final class EtherWallet implements IEtherWallet {
    private long ether;

    @Override public long get() { return ether; }
    @Override public void set(long value) { ether = Math.max(0L, value); }
}
