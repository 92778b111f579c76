/*
 * Defines the ether balance contract. Its defaults add a delta with a floor at zero, and spend
 * only when the balance covers the amount.
 */
package com.example.rohcurrency.world.ether;

public interface IEtherWallet {
    long get();
    void set(long value);

    default void add(long delta){
        set(Math.max(0L, get() + delta));
    }

    default boolean trySpend(long amount){
        if (amount <= 0) return true;
        long cur = get();
        if (cur < amount) return false;
        set(cur - amount);
        return true;
    }
}
