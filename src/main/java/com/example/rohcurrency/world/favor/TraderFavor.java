/*
 * Static arithmetic for a player's favor with a trader. Trade volume is checked against the
 * LEVEL_VOLUME thresholds to get a level from 1 to MAX_LEVEL, and that level selects a discount
 * percent and how many offers receive it. levelFor feeds volumeToNext, progress, discountPercent
 * and discountCount. applyDiscount turns a percent into a price. pickDiscountedIndices uses a
 * seeded shuffle, so the same player, trader, level and salt get the same offers every time.
 */
package com.example.rohcurrency.world.favor;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public final class TraderFavor {
    private TraderFavor() {}

    /**
     * Every level table has MAX_LEVEL + 1 entries and is indexed directly by level; index 0 is
     * unused.
     */
    public static final int MAX_LEVEL = 5;

    public static final long VOLUME_PER_POINT = 100L;

    public static final long SELL_DIVISOR = 2L;

    public static final long DAILY_VOLUME_CAP = 6000L;

    public static final float ATTACK_PENALTY = 0.2f;

    private static final long[] LEVEL_VOLUME =
            {0, 0, 2000, 5600, 11200, 20000};

    /**
     * A value of -1 at the top level means every offer is discounted, as handled in
     * pickDiscountedIndices.
     */
    private static final int[] DISCOUNT_COUNT =
            {0, 0, 3, 5, 6, -1};

    private static final int[] DISCOUNT_PERCENT =
            {0, 0, 5, 5, 10, 12};

    /**
     * Thresholds are checked upward until the first one not reached. For example, volume 5600
     * passes 2000 and 5600, then fails 11200, giving level 3. Zero or negative volume stays at 1.
     */
    public static int levelFor(long volume) {
        int lv = 1;
        for (int i = 2; i <= MAX_LEVEL; i++) {
            if (volume >= LEVEL_VOLUME[i]) lv = i;
            else break;
        }
        return lv;
    }

    public static long volumeForLevel(int level) {
        if (level <= 1) return 0L;
        if (level > MAX_LEVEL) return LEVEL_VOLUME[MAX_LEVEL];
        return LEVEL_VOLUME[level];
    }

    /**
     * Volume 3000 is level 2, so 5600 - 3000 = 2600 is still needed.
     */
    public static long volumeToNext(long volume) {
        int lv = levelFor(volume);
        if (lv >= MAX_LEVEL) return 0L;
        return Math.max(0L, LEVEL_VOLUME[lv + 1] - volume);
    }

    /**
     * Returns the fraction of the current level's band that has been covered. Volume 3000 gives
     * (3000 - 2000) / (5600 - 2000) ≈ 0.28. Level 1 spans 0 to 2000, and negative volume clamps to
     * 0.
     */
    public static float progress(long volume) {
        int lv = levelFor(volume);
        if (lv >= MAX_LEVEL) return 1f;
        long from = LEVEL_VOLUME[lv];
        long to = LEVEL_VOLUME[lv + 1];
        if (to <= from) return 1f;
        float p = (float) (volume - from) / (to - from);
        return p < 0f ? 0f : (p > 1f ? 1f : p);
    }

    public static long pointsOf(long volume) {
        return volume / VOLUME_PER_POINT;
    }

    /**
     * Rounds up where pointsOf rounds down: volume 101 gives 2 here and 1 there.
     */
    public static long pointsCeil(long volume) {
        if (volume <= 0) return 0L;
        return (volume + VOLUME_PER_POINT - 1L) / VOLUME_PER_POINT;
    }

    public static int discountPercent(int level) {
        if (level < 1) return 0;
        if (level > MAX_LEVEL) level = MAX_LEVEL;
        return DISCOUNT_PERCENT[level];
    }

    public static int discountCount(int level) {
        if (level < 1) return 0;
        if (level > MAX_LEVEL) level = MAX_LEVEL;
        return DISCOUNT_COUNT[level];
    }

    /**
     * The amount off is rounded down, and any positive base stays at least 1. A base of 10 at 12%
     * loses 1 and becomes 9, while a base of 7 at 12% loses 0. The long multiply keeps base *
     * percent from overflowing int.
     */
    public static int applyDiscount(int base, int percent) {
        if (percent <= 0 || base <= 0) return base;
        long off = ((long) base * percent) / 100L;
        return (int) Math.max(1L, base - off);
    }

    public static long applyDiscount(long base, int percent) {
        if (percent <= 0 || base <= 0) return base;
        long off = (base * percent) / 100L;
        return Math.max(1L, base - off);
    }

    public static int[] pickDiscountedIndices(UUID player,
                                              UUID trader,
                                              int level,
                                              int offerCount,
                                              int salt) {
        if (offerCount <= 0) return new int[0];
        int want = discountCount(level);
        if (want == 0) return new int[0];
        // Covers -1 at the top level and any case with fewer offers than wanted; all indices are
        // returned in order.
        if (want < 0 || want >= offerCount) {
            int[] all = new int[offerCount];
            for (int i = 0; i < offerCount; i++) all[i] = i;
            return all;
        }
        int[] pool = new int[offerCount];
        for (int i = 0; i < offerCount; i++) pool[i] = i;
        Random r = new Random(seedOf(player, trader, level, salt));
        // A partial Fisher–Yates shuffle: each of the first `want` positions takes a distinct
        // random index from the part not yet used. The result is sorted ascending.
        for (int i = 0; i < want; i++) {
            int j = i + r.nextInt(offerCount - i);
            int tmp = pool[i];
            pool[i] = pool[j];
            pool[j] = tmp;
        }
        int[] out = new int[want];
        System.arraycopy(pool, 0, out, 0, want);
        Arrays.sort(out);
        return out;
    }

    /**
     * Null UUIDs contribute 0. The level is placed in the high 32 bits, and the salt is masked so
     * a negative salt cannot flip those bits.
     */
    private static long seedOf(UUID player, UUID trader, int level, int salt) {
        long p = (player == null) ? 0L
                : (player.getMostSignificantBits() * 0x9E3779B97F4A7C15L)
                ^ player.getLeastSignificantBits();
        long t = (trader == null) ? 0L
                : (trader.getMostSignificantBits() * 0xC2B2AE3D27D4EB4FL)
                ^ trader.getLeastSignificantBits();
        return p ^ t ^ ((long) level << 32) ^ (salt & 0xFFFFFFFFL);
    }
}
