package com.example.rohcurrency.world.repair;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public final class BlacksmithRepairRules {
    private BlacksmithRepairRules() {}

    // Cost rises with damage ratio between MIN_MULT and MAX_MULT
    private static final float MIN_MULT = 1.0f;
    private static final float MAX_MULT = 2.0f;

    private static final int MIN_COST = 1;
    private static final int MAX_COST = 99999;

    public static boolean isRepairable(ItemStack in) {
        if (in == null || in.isEmpty()) return false;

        // Must be damageable and currently damaged
        if (!in.isDamageableItem() || !in.isDamaged()) return false;

        // Must exist in pricing table (or be a mod weapon/tool/armor)
        int base = BlacksmithRepairPriceTable.basePrice(in.getItem());
        if (base <= 0) return false;

        return true;
    }

    public static int costFor(ItemStack in) {
        if (!isRepairable(in)) return 0;

        int base = BlacksmithRepairPriceTable.basePrice(in.getItem());

        int max = in.getMaxDamage();
        int dmg = in.getDamageValue();
        // Guards the division below against a zero max.
        if (max <= 0 || dmg <= 0) return 0;

        float ratio = Mth.clamp((float) dmg / max, 0f, 1f);

        // Linear scale: cheap when barely damaged, pricier for heavily damaged items
        float mult = MIN_MULT + (ratio * (MAX_MULT - MIN_MULT));

        // Ceil rounds fractions up: base 100 at 30 of 100 damage gives ratio 0.3, mult 1.3, cost
        // 130.
        int cost = Mth.ceil(base * mult);
        // Keeps the result between 1 and 99999 however large the base price.
        return Mth.clamp(cost, MIN_COST, MAX_COST);
    }

    public static ItemStack makeRepaired(ItemStack in) {
        if (!isRepairable(in)) return ItemStack.EMPTY;
        // Works on a copy so the given stack keeps its damage.
        ItemStack out = in.copy();
        out.setDamageValue(0);
        return out;
    }
}
