// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper (not the real class): enchants a stack plainly — one random enchantment from a small vanilla list, its level from the enchanting power.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    static final List<Enchantment> BOOK_ENCHANTMENTS = List.of(
            ench("protection", 4, false), ench("fire_protection", 4, false), ench("feather_falling", 4, false),
            ench("blast_protection", 4, false), ench("projectile_protection", 4, false), ench("respiration", 3, false),
            ench("aqua_affinity", 1, false), ench("thorns", 3, false), ench("depth_strider", 3, false),
            ench("sharpness", 5, false), ench("smite", 5, false), ench("bane_of_arthropods", 5, false),
            ench("knockback", 2, false), ench("fire_aspect", 2, false), ench("looting", 3, false),
            ench("sweeping", 3, false), ench("efficiency", 5, false), ench("silk_touch", 1, false),
            ench("unbreaking", 3, false), ench("fortune", 3, false), ench("power", 5, false),
            ench("punch", 2, false), ench("flame", 1, false), ench("infinity", 1, false),
            ench("luck_of_the_sea", 3, false), ench("lure", 3, false), ench("loyalty", 3, false),
            ench("impaling", 5, false), ench("riptide", 3, false), ench("channeling", 1, false),
            ench("multishot", 1, false), ench("quick_charge", 3, false), ench("piercing", 4, false),
            ench("mending", 1, true), ench("frost_walker", 2, true), ench("binding_curse", 1, true),
            ench("vanishing_curse", 1, true), ench("soul_speed", 3, true), ench("swift_sneak", 3, true));

    private static Enchantment ench(String name, int max, boolean treasure) {
        return new Enchantment(new ResourceLocation("minecraft", name), max, treasure);
    }

    public static ItemStack enchantItem(RandomSource random, ItemStack stack, int power, boolean allowTreasure) {
        List<Enchantment> pool = new ArrayList<>();
        for (Enchantment e : BOOK_ENCHANTMENTS) if (allowTreasure || !e.isTreasureOnly()) pool.add(e);
        // Picks one enchantment uniformly from this fixed list, whatever the item, unlike vanilla,
        // which weights by rarity, keeps only enchantments the item accepts and may add several.
        Enchantment e = pool.get(random.m_188503_(pool.size()));
        int level = Math.max(1, Math.min(e.getMaxLevel(), 1 + Math.max(0, power) * e.getMaxLevel() / 31));
        EnchantmentInstance inst = new EnchantmentInstance(e, level);

        if (stack.is(Items.BOOK)) {
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK, stack.getCount());
            if (stack.getTag() != null) book.setTag(stack.getTag().copy());
            EnchantedBookItem.addEnchantment(book, inst);
            return book;
        }
        ListTag list = stack.getTag() != null ? stack.getTag().m_128437_("Enchantments", 10) : new ListTag();
        CompoundTag t = new CompoundTag();
        t.putString("id", e.getId().toString());
        t.putShort("lvl", (short) level);
        list.add(t);
        stack.getOrCreateTag().m_128365_("Enchantments", list);
        return stack;
    }
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int power, boolean allowTreasure) {
        return enchantItem(random, stack, power, allowTreasure);
    }
}
