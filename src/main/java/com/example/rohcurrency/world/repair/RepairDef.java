/*
 * A named rule that pairs an item stack predicate with a repair price, and never matches null or
 * empty stacks.
 */
package com.example.rohcurrency.world.repair;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public record RepairDef(
        String key,
        Predicate<ItemStack> matcher,
        RepairPrice price
) {
    public boolean matches(ItemStack st) {
        return st != null && !st.isEmpty() && this.matcher.test(st);
    }
}
