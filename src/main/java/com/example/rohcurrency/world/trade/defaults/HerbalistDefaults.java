/*
 * Builds the default list of items a Herbalist sells to players: seeds, saplings, plant blocks and
 * a few support items, each with a stack size and a PriceRange. create() adds fixed vanilla
 * entries and optional modded entries, and records every key it uses in a shared usedKeys set.
 * Modded entries go through addIfPresent, which resolves a registry id and skips ids that do not
 * resolve. A final sweep, addAllSeedLikeItems, scans the whole item registry for seed-named block
 * items. That sweep must run last, because it skips any item already listed and any key already in
 * usedKeys.
 */
package com.example.rohcurrency.world.trade.defaults;

import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeDef;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder for the static create() factory; the private constructor below prevents
 * instances.
 */
public final class HerbalistDefaults {
    private HerbalistDefaults() {}

    /**
     * Unlike the Chef defaults' lookup there is no try/catch here, so an exception thrown while
     * building the ResourceLocation propagates out to create().
     */
    private static void addIfPresent(List<TradeDef.SellToPlayer> out, String key, String itemId, int count, PriceRange price) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        // Ids that do not resolve, or that resolve to Items.f_41852_, are dropped without adding
        // anything.
        if (item == null || item == Items.f_41852_) return;
        out.add(new TradeDef.SellToPlayer(key, new ItemStack(item, count), price));
    }

    /**
     * Adds one entry per registry item whose lowercased m_135815_ ends in "seed" or "seeds", with
     * countEach per stack and a single shared price. includeVanilla decides whether ids whose
     * m_135827_ is "minecraft" are scanned, and onlyPlantableLike keeps only block items. Each
     * added key is recorded in usedKeys, which the caller must have filled with the keys it
     * already used.
     */
    private static void addAllSeedLikeItems(List<TradeDef.SellToPlayer> out, Set<String> usedKeys, PriceRange price, int countEach, boolean includeVanilla, boolean onlyPlantableLike) {
        // With no item registry available, the method returns without adding anything.
        if (ForgeRegistries.ITEMS == null) return;

        // Visits every registered id, so the result depends on which mods are loaded and on the
        // registry's iteration order.
        for (net.minecraft.resources.ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            if (id == null) continue;
            if (!includeVanilla && "minecraft".equals(id.m_135827_())) continue;

            String path = id.m_135815_().toLowerCase(Locale.ROOT);
            // The last two tests already cover the first two, so any path ending in "seed"
            // matches. For example "tomato_seeds" and "aniseed" pass, but "seedling" is skipped.
            boolean looksSeedLike = path.endsWith("_seed") || path.endsWith("_seeds") || path.endsWith("seed") || path.endsWith("seeds");
            if (!looksSeedLike) continue;

            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null || item == net.minecraft.world.item.Items.f_41852_) continue;
            // In create() this is true, so a seed-named item that is not a BlockItem is skipped
            // even when its name matches.
            if (onlyPlantableLike && !looksLikePlantableSeed(item)) continue;
            // Compares each existing entry's result().m_41720_() with this item by identity. A
            // vanilla seed already added with its own key and count keeps that entry rather than
            // gaining a second one. The check scans the whole list once per candidate.
            if (out.stream().anyMatch(s -> s.result().m_41720_() == item)) continue; // listed already under its own key

            // The key keeps both id parts separated by colons, so an id with m_135827_
            // "examplemod" and m_135815_ "corn_seeds" gives
            // "sell:auto_seed:examplemod:corn_seeds".
            String key = "sell:auto_seed:" + id.m_135827_() + ":" + id.m_135815_();
            // Set.add returns false when the key is already present, which blocks duplicate keys
            // even across different items.
            if (!usedKeys.add(key)) continue;
            out.add(new TradeDef.SellToPlayer(key, new ItemStack(item, countEach), price));
        }
    }

    private static boolean looksLikePlantableSeed(Item item) {
        // Any BlockItem instance passes, and the ItemNameBlockItem test is covered by the same
        // check.
        return item instanceof ItemNameBlockItem || item instanceof BlockItem;
    }

    /**
     * Each fixed entry is followed by adding its key to usedKeys, so the later sweep sees every
     * key already taken.
     */
    public static List<TradeDef.SellToPlayer> create() {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();
        // Holds every key claimed before the auto sweep; addAllSeedLikeItems reads it and adds to
        // it.
        Set<String> usedKeys = new HashSet<>();

        // Crop seeds
        out.add(new TradeDef.SellToPlayer("sell:wheat_seeds", new ItemStack(net.minecraft.world.item.Items.f_42404_, 4), new PriceRange(10, 25))); usedKeys.add("sell:wheat_seeds");
        // Crop seeds are sold 4 per trade at 10–25. Rarer plantables further down are sold 2 or 3
        // per trade at 25–60.
        out.add(new TradeDef.SellToPlayer("sell:beetroot_seeds", new ItemStack(net.minecraft.world.item.Items.f_42733_, 4), new PriceRange(10, 25))); usedKeys.add("sell:beetroot_seeds");
        out.add(new TradeDef.SellToPlayer("sell:pumpkin_seeds", new ItemStack(net.minecraft.world.item.Items.f_42577_, 4), new PriceRange(10, 25))); usedKeys.add("sell:pumpkin_seeds");
        out.add(new TradeDef.SellToPlayer("sell:melon_seeds", new ItemStack(net.minecraft.world.item.Items.f_42578_, 4), new PriceRange(10, 25))); usedKeys.add("sell:melon_seeds");
        out.add(new TradeDef.SellToPlayer("sell:torchflower_seeds", new ItemStack(net.minecraft.world.item.Items.f_271133_, 2), new PriceRange(25, 60))); usedKeys.add("sell:torchflower_seeds");
        out.add(new TradeDef.SellToPlayer("sell:pitcher_pod", new ItemStack(net.minecraft.world.item.Items.f_276594_, 2), new PriceRange(25, 60))); usedKeys.add("sell:pitcher_pod");
        out.add(new TradeDef.SellToPlayer("sell:nether_wart", new ItemStack(net.minecraft.world.item.Items.f_42588_, 3), new PriceRange(25, 60))); usedKeys.add("sell:nether_wart");
        out.add(new TradeDef.SellToPlayer("sell:cocoa_beans", new ItemStack(net.minecraft.world.item.Items.f_42533_, 4), new PriceRange(15, 35))); usedKeys.add("sell:cocoa_beans");

        // The key goes into usedKeys whether or not addIfPresent added an entry, so it stays
        // reserved when the item is absent.
        addIfPresent(out, "sell:quark_seed_pouch", "quark:seed_pouch", 1, new PriceRange(60, 110)); usedKeys.add("sell:quark_seed_pouch");

        addIfPresent(out, "sell:farmersdelight_cabbage_seeds", "farmersdelight:cabbage_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:farmersdelight_cabbage_seeds");
        addIfPresent(out, "sell:farmersdelight_tomato_seeds", "farmersdelight:tomato_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:farmersdelight_tomato_seeds");

        // Sold singly at 80–160, well above the ordinary seed entries.
        addIfPresent(out, "sell:mowziesmobs_foliaath_seed", "mowziesmobs:foliaath_seed", 1, new PriceRange(80, 160)); usedKeys.add("sell:mowziesmobs_foliaath_seed");

        // Listed explicitly because its m_135815_ does not end in "seed", so the auto sweep would
        // not pick it up.
        addIfPresent(out, "sell:veggiesdelight_sweet_potato", "veggiesdelight:sweet_potato", 4, new PriceRange(10, 25)); usedKeys.add("sell:veggiesdelight_sweet_potato");

        // These keys omit the mod prefix used on the cabbage and tomato keys above, but they still
        // resolve ids under farmersdelight.
        addIfPresent(out, "sell:bellpepper_seeds", "farmersdelight:bellpepper_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:bellpepper_seeds");
        addIfPresent(out, "sell:broccoli_seeds", "farmersdelight:broccoli_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:broccoli_seeds");
        addIfPresent(out, "sell:cauliflower_seeds", "farmersdelight:cauliflower_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:cauliflower_seeds");
        addIfPresent(out, "sell:turnip_seeds", "farmersdelight:turnip_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:turnip_seeds");
        addIfPresent(out, "sell:zucchini_seeds", "farmersdelight:zucchini_seeds", 4, new PriceRange(10, 25)); usedKeys.add("sell:zucchini_seeds");

        // Support items
        out.add(new TradeDef.SellToPlayer("sell:lead", new ItemStack(net.minecraft.world.item.Items.f_42655_, 1), new PriceRange(70, 80))); usedKeys.add("sell:lead");
        out.add(new TradeDef.SellToPlayer("sell:map", new ItemStack(net.minecraft.world.item.Items.f_42676_, 1), new PriceRange(120, 150))); usedKeys.add("sell:map");
        out.add(new TradeDef.SellToPlayer("sell:bone_meal", new ItemStack(net.minecraft.world.item.Items.f_42499_, 8), new PriceRange(18, 36))); usedKeys.add("sell:bone_meal");

        // Farming/growth mainline items
        out.add(new TradeDef.SellToPlayer("sell:oak_sapling", new ItemStack(net.minecraft.world.item.Items.f_42799_, 4), new PriceRange(12, 24))); usedKeys.add("sell:oak_sapling");
        out.add(new TradeDef.SellToPlayer("sell:spruce_sapling", new ItemStack(net.minecraft.world.item.Items.f_42800_, 4), new PriceRange(12, 24))); usedKeys.add("sell:spruce_sapling");
        out.add(new TradeDef.SellToPlayer("sell:birch_sapling", new ItemStack(net.minecraft.world.item.Items.f_42801_, 4), new PriceRange(12, 24))); usedKeys.add("sell:birch_sapling");
        out.add(new TradeDef.SellToPlayer("sell:jungle_sapling", new ItemStack(net.minecraft.world.item.Items.f_41826_, 4), new PriceRange(12, 24))); usedKeys.add("sell:jungle_sapling");
        out.add(new TradeDef.SellToPlayer("sell:acacia_sapling", new ItemStack(net.minecraft.world.item.Items.f_41827_, 4), new PriceRange(12, 24))); usedKeys.add("sell:acacia_sapling");
        out.add(new TradeDef.SellToPlayer("sell:dark_oak_sapling", new ItemStack(net.minecraft.world.item.Items.f_41828_, 4), new PriceRange(12, 24))); usedKeys.add("sell:dark_oak_sapling");
        out.add(new TradeDef.SellToPlayer("sell:cherry_sapling", new ItemStack(net.minecraft.world.item.Items.f_271375_, 4), new PriceRange(12, 24))); usedKeys.add("sell:cherry_sapling");
        out.add(new TradeDef.SellToPlayer("sell:mangrove_propagule", new ItemStack(net.minecraft.world.item.Items.f_220175_, 4), new PriceRange(12, 24))); usedKeys.add("sell:mangrove_propagule");
        out.add(new TradeDef.SellToPlayer("sell:lily_pad", new ItemStack(net.minecraft.world.item.Items.f_42094_, 4), new PriceRange(12, 30))); usedKeys.add("sell:lily_pad");
        out.add(new TradeDef.SellToPlayer("sell:vine", new ItemStack(net.minecraft.world.item.Items.f_42029_, 8), new PriceRange(12, 30))); usedKeys.add("sell:vine");
        out.add(new TradeDef.SellToPlayer("sell:moss_block", new ItemStack(net.minecraft.world.item.Items.f_151016_, 8), new PriceRange(18, 42))); usedKeys.add("sell:moss_block");
        out.add(new TradeDef.SellToPlayer("sell:azalea", new ItemStack(net.minecraft.world.item.Items.f_151012_, 2), new PriceRange(18, 36))); usedKeys.add("sell:azalea");
        out.add(new TradeDef.SellToPlayer("sell:flowering_azalea", new ItemStack(net.minecraft.world.item.Items.f_151013_, 2), new PriceRange(24, 48))); usedKeys.add("sell:flowering_azalea");
        // Sold in pairs, and the priciest of the plant blocks at 48–96 for two.
        out.add(new TradeDef.SellToPlayer("sell:mycelium", new ItemStack(net.minecraft.world.item.Items.f_42093_, 2), new PriceRange(48, 96))); usedKeys.add("sell:mycelium");
        out.add(new TradeDef.SellToPlayer("sell:podzol", new ItemStack(net.minecraft.world.item.Items.f_42435_, 2), new PriceRange(48, 96))); usedKeys.add("sell:podzol");

        // Rare high-end headgear (manually priced above 100)
        out.add(new TradeDef.SellToPlayer("sell:turtle_helmet", new ItemStack(net.minecraft.world.item.Items.f_42354_, 1), new PriceRange(300, 480))); usedKeys.add("sell:turtle_helmet");

        // Final auto sweep: add every registered item whose path ends in seed/seeds
        // and that is a block item, skipping items and keys already used.
        addAllSeedLikeItems(out, usedKeys, new PriceRange(10, 45), 4, true, true);

        // The list holds the fixed entries first in insertion order, then the auto-swept seeds in
        // registry iteration order.
        return out;
    }
}
