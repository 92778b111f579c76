/*
 * An immutable snapshot of a player's favor with a trader: the trade volume, the level derived
 * from it, a discount percent and the offer indices that get the discount. build asks TraderFavor
 * for each of these parts. priceOf discounts only the listed offers, while applyFlat discounts any
 * amount given to it. write and read carry the state over a FriendlyByteBuf in the same field
 * order.
 */
package com.example.rohcurrency.world.favor;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

public final class FavorState {

    /**
     * A zero percent makes isDiscounted false for every index, so priceOf returns base prices
     * unchanged.
     */
    public static final FavorState NONE =
            new FavorState(0L, 1, 0, new int[0]);

    private final long volume;
    private final int level;
    private final int percent;

    private final int[] discounted;

    private FavorState(long volume, int level, int percent, int[] discounted) {
        this.volume = volume;
        this.level = level;
        this.percent = percent;
        // Null becomes an empty array, so the count and the scans need no null check.
        this.discounted = discounted != null ? discounted : new int[0];
    }

    public static FavorState build(long volume,
                                   UUID player,
                                   UUID trader,
                                   int offerCount,
                                   int salt) {
        int level = TraderFavor.levelFor(volume);
        int percent = TraderFavor.discountPercent(level);
        int[] indices = TraderFavor.pickDiscountedIndices(
                player, trader, level, offerCount, salt);
        return new FavorState(volume, level, percent, indices);
    }

    public long volume() { return volume; }
    public int level() { return level; }
    public int percent() { return percent; }
    public int discountedCount() { return discounted.length; }

    public boolean isDiscounted(int offerIndex) {
        // With no positive percent, the listed indices are ignored.
        if (percent <= 0) return false;
        // indices are sorted ascending, so the scan can stop early
        for (int i : discounted)
            if (i == offerIndex)
                return true;
            else if (i > offerIndex)
                break;

        return false;
    }

    /**
     * Example: with basePrice 100 and index 2 listed, the price comes from
     * TraderFavor.applyDiscount, while unlisted indices pay 100.
     */
    public int priceOf(int basePrice, int offerIndex) {
        return isDiscounted(offerIndex)
                ? TraderFavor.applyDiscount(basePrice, percent)
                : basePrice;
    }

    public long applyFlat(long base) {
        return TraderFavor.applyDiscount(base, percent);
    }

    public int applyFlat(int base) {
        return TraderFavor.applyDiscount(base, percent);
    }

    /**
     * The order must match read: volume, level, percent, count, then each index.
     */
    public void write(FriendlyByteBuf buf) {
        buf.m_130103_(volume);
        buf.m_130130_(level);
        buf.m_130130_(percent);
        buf.m_130130_(discounted.length);
        for (int i : discounted)
            buf.m_130130_(i);
    }

    public static FavorState read(FriendlyByteBuf buf) {
        long volume = buf.m_130258_();
        int level = buf.m_130242_();
        int percent = buf.m_130242_();
        int n = buf.m_130242_();
        // The bound is checked before allocating, so a malformed count cannot size a huge array.
        if (n < 0 || n > 256)
            throw new IllegalArgumentException(
                    "FavorState: bad discount count " + n);
        int[] indices = new int[n];
        for (int i = 0; i < n; i++)
            indices[i] = buf.m_130242_();
        return new FavorState(volume, level, percent, indices);
    }
}
