/*
 * Builds the default catalogue of spawn-egg trades that are sold to players. Each entry pairs a
 * "sell:"-prefixed id with a one-item ItemStack and a PriceRange. The entries are grouped as
 * hostile, key neutral/utility, and passive mobs. The class holds no state; every call to create()
 * assembles a fresh list.
 */
package com.example.rohcurrency.world.trade.defaults;

import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeDef;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class SpawnEggDefaults {
    /**
     * The private constructor blocks instantiation, so the class is used only through the static
     * create().
     */
    private SpawnEggDefaults() {}

    /**
     * Returns a new ArrayList with 22 entries in insertion order, so callers can modify it without
     * affecting later calls. In every entry the first PriceRange bound is lower than the second.
     * For example, 800 and 1200 span 400 currency units.
     */
    public static List<TradeDef.SellToPlayer> create() {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();

        // Hostile mobs
        out.add(new TradeDef.SellToPlayer("sell:zombie_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42608_, 1), new PriceRange(800, 1200)));
        out.add(new TradeDef.SellToPlayer("sell:skeleton_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42642_, 1), new PriceRange(900, 1300)));
        out.add(new TradeDef.SellToPlayer("sell:creeper_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42555_, 1), new PriceRange(1200, 1700)));
        // Within the hostile group the bounds rise entry by entry, up to 2200–3200 on the next
        // line.
        out.add(new TradeDef.SellToPlayer("sell:enderman_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42560_, 1), new PriceRange(1800, 2600)));
        out.add(new TradeDef.SellToPlayer("sell:blaze_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42549_, 1), new PriceRange(2200, 3200)));

        // Key neutral/utility mobs
        out.add(new TradeDef.SellToPlayer("sell:villager_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42601_, 1), new PriceRange(2500, 3500)));
        // This entry has the widest and highest range in the list, 3500–5200, a span of 1700.
        out.add(new TradeDef.SellToPlayer("sell:iron_golem_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_254737_, 1), new PriceRange(3500, 5200)));

        // Passive mobs
        out.add(new TradeDef.SellToPlayer("sell:cow_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42554_, 1), new PriceRange(700, 1100)));
        // This entry and the next share the identical range 680–1050, so their price bounds cannot
        // be told apart.
        out.add(new TradeDef.SellToPlayer("sell:pig_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42630_, 1), new PriceRange(680, 1050)));
        out.add(new TradeDef.SellToPlayer("sell:sheep_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42639_, 1), new PriceRange(680, 1050)));
        // This entry has the lowest lower bound in the list, 600.
        out.add(new TradeDef.SellToPlayer("sell:chicken_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42552_, 1), new PriceRange(600, 950)));
        out.add(new TradeDef.SellToPlayer("sell:horse_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42567_, 1), new PriceRange(1600, 2400)));
        out.add(new TradeDef.SellToPlayer("sell:donkey_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42557_, 1), new PriceRange(1500, 2300)));
        // This entry repeats the 1500–2300 range of the entry above it.
        out.add(new TradeDef.SellToPlayer("sell:mule_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42625_, 1), new PriceRange(1500, 2300)));
        out.add(new TradeDef.SellToPlayer("sell:wolf_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42606_, 1), new PriceRange(2300, 3400)));
        out.add(new TradeDef.SellToPlayer("sell:cat_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42550_, 1), new PriceRange(2100, 3200)));
        out.add(new TradeDef.SellToPlayer("sell:rabbit_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42636_, 1), new PriceRange(900, 1400)));
        out.add(new TradeDef.SellToPlayer("sell:fox_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42563_, 1), new PriceRange(1300, 2000)));
        out.add(new TradeDef.SellToPlayer("sell:llama_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42622_, 1), new PriceRange(2200, 3400)));
        out.add(new TradeDef.SellToPlayer("sell:parrot_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42628_, 1), new PriceRange(2600, 3900)));
        out.add(new TradeDef.SellToPlayer("sell:turtle_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42599_, 1), new PriceRange(2400, 3600)));
        // This entry has the highest range in the passive group, 3200–4800.
        out.add(new TradeDef.SellToPlayer("sell:dolphin_spawn_egg", new ItemStack(net.minecraft.world.item.Items.f_42556_, 1), new PriceRange(3200, 4800)));

        // The list is returned as built, with no sorting or de-duplication. Entry order is exactly
        // the order of the add calls above.
        return out;
    }
}
