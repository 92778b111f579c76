package com.example.rohcurrency.world.trade;

import net.minecraft.util.RandomSource;

/** Ether cost range; {@link #roll} picks a value between min and max inclusive. */
public record PriceRange(int min, int max) {
    public int roll(RandomSource r) {
        if (max <= min) return min;
        return min + r.m_188503_((max - min) + 1);
    }
}
