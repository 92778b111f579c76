/*
 * Assigns each item a base repair price before any durability scaling. basePrice first checks the
 * item's registry namespace: items from the "minecraft" namespace are looked up in a fixed table
 * that the static block fills once at class load. Items from any other namespace are priced only
 * if a stack of them can take damage and the item is one of the listed weapon, tool or armor
 * types. Such items get a stable price from a hash of their registry id, and all other items
 * return 0.
 */
package com.example.rohcurrency.world.repair;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlacksmithRepairPriceTable {
    private BlacksmithRepairPriceTable() {}

    /**
     * Filled only by the static block through put and only read by basePrice; every stored value
     * is at least 0.
     */
    private static final Map<Item, Integer> BASE = new HashMap<>();
    private static final String NS_MINECRAFT = "minecraft";

    // Fallback range for unknown items coming from non-vanilla mods.
    // (Applies only to weapons/tools/armor; other items return 0.)
    private static final int MOD_MIN_PRICE = 700;
    /**
     * Both bounds are inclusive, so a priced mod item costs one of 1301 possible values.
     */
    private static final int MOD_MAX_PRICE = 2000;

    static {
        // ==========================
        // Vanilla Wooden tools / weapons
        // ==========================
        put(Items.WOODEN_SWORD, 30);
        put(Items.WOODEN_PICKAXE, 35);
        put(Items.WOODEN_AXE, 35);
        put(Items.WOODEN_SHOVEL, 25);
        put(Items.WOODEN_HOE, 25);

        // ==========================
        // Vanilla Stone tools / weapons
        // ==========================
        put(Items.STONE_SWORD, 60);
        put(Items.STONE_PICKAXE, 65);
        put(Items.STONE_AXE, 65);
        put(Items.STONE_SHOVEL, 50);
        put(Items.STONE_HOE, 45);

        // ==========================
        // Vanilla Iron tools / weapons
        // ==========================
        put(Items.IRON_SWORD, 190);
        put(Items.IRON_PICKAXE, 190);
        put(Items.IRON_AXE, 195);
        put(Items.IRON_SHOVEL, 150);
        put(Items.IRON_HOE, 150);

        // ==========================
        // Vanilla Golden tools / weapons
        // ==========================
        put(Items.GOLDEN_SWORD, 210);
        put(Items.GOLDEN_PICKAXE, 215);
        put(Items.GOLDEN_AXE, 215);
        put(Items.GOLDEN_SHOVEL, 195);
        put(Items.GOLDEN_HOE, 195);

        // ==========================
        // Vanilla Diamond tools / weapons
        // ==========================
        put(Items.DIAMOND_SWORD, 720);
        put(Items.DIAMOND_PICKAXE, 780);
        put(Items.DIAMOND_AXE, 760);
        put(Items.DIAMOND_SHOVEL, 750);
        put(Items.DIAMOND_HOE, 720);

        // ==========================
        // Vanilla Netherite tools / weapons
        // ==========================
        put(Items.NETHERITE_SWORD, 1110);
        put(Items.NETHERITE_PICKAXE, 1100);
        put(Items.NETHERITE_AXE, 1180);
        put(Items.NETHERITE_SHOVEL, 900);
        put(Items.NETHERITE_HOE, 850);

        // ==========================
        // Vanilla Leather
        // ==========================
        put(Items.LEATHER_HELMET, 50);
        put(Items.LEATHER_CHESTPLATE, 80);
        put(Items.LEATHER_LEGGINGS, 75);
        put(Items.LEATHER_BOOTS, 45);

        // ==========================
        // Vanilla Chainmail
        // ==========================
        put(Items.CHAINMAIL_HELMET, 90);
        put(Items.CHAINMAIL_CHESTPLATE, 140);
        put(Items.CHAINMAIL_LEGGINGS, 130);
        put(Items.CHAINMAIL_BOOTS, 85);

        // ==========================
        // Vanilla Iron armor
        // ==========================
        put(Items.IRON_HELMET, 160);
        put(Items.IRON_CHESTPLATE, 240);
        put(Items.IRON_LEGGINGS, 220);
        put(Items.IRON_BOOTS, 150);

        // ==========================
        // Vanilla Golden armor
        // ==========================
        put(Items.GOLDEN_HELMET, 180);
        put(Items.GOLDEN_CHESTPLATE, 220);
        put(Items.GOLDEN_LEGGINGS, 200);
        put(Items.GOLDEN_BOOTS, 130);

        // ==========================
        // Vanilla Diamond armor
        // ==========================
        put(Items.DIAMOND_HELMET, 720);
        put(Items.DIAMOND_CHESTPLATE, 780);
        put(Items.DIAMOND_LEGGINGS, 720);
        put(Items.DIAMOND_BOOTS, 600);

        // ==========================
        // Vanilla Netherite armor
        // ==========================
        put(Items.NETHERITE_HELMET, 1100);
        put(Items.NETHERITE_CHESTPLATE, 1350);
        put(Items.NETHERITE_LEGGINGS, 1250);
        put(Items.NETHERITE_BOOTS, 850);

        // Other vanilla weapons/tools
        put(Items.BOW, 180);
        put(Items.CROSSBOW, 260);
        put(Items.TRIDENT, 900);
        put(Items.SHIELD, 160);
        put(Items.FISHING_ROD, 90);

        // Elytra
        put(Items.ELYTRA, 1800);
    }

    /**
     * Skips null and AIR. Negative prices are raised to 0, which keeps stored values apart from
     * the -1 that basePrice uses to mean "not in the table".
     */
    private static void put(Item item, int price) {
        if (item == null || item == Items.AIR) return;
        BASE.put(item, Math.max(0, price));
    }

    /**
     * An item with no registry key belongs to no namespace and gets false, so basePrice sends it
     * down the non-vanilla path.
     */
    private static boolean isFromNamespace(Item item, String namespace) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        return rl != null && namespace.equals(rl.getNamespace());
    }

    /**
     * Each type check is independent, and the first one that matches returns true. Bow, crossbow,
     * trident, shield, elytra and fishing rod are checked one by one because they may not extend
     * TieredItem or ArmorItem.
     */
    private static boolean isWeaponToolArmor(Item item) {
        if (item == null || item == Items.AIR) return false;

        // Tools / weapons
        if (item instanceof TieredItem) return true;

        // Armor
        if (item instanceof ArmorItem) return true;

        // Weapon types not always TieredItem
        if (item instanceof BowItem) return true;
        if (item instanceof CrossbowItem) return true;
        if (item instanceof TridentItem) return true;

        if (item instanceof ShieldItem) return true;
        if (item instanceof ElytraItem) return true;

        // Fishing rods
        if (item instanceof FishingRodItem) return true;

        return false;
    }

    /**
     * Deterministic price in [min,max] based on registry id hash.
     * Stable across runs (not tied to world seed).
     */
    private static int stableRandomPriceFor(Item item, int min, int max) {
        // Swaps reversed bounds so that span stays positive and the result still lies between
        // them.
        if (min > max) { int t = min; min = max; max = t; }

        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        // Without a registry id there is nothing to hash, so the lower bound is returned.
        if (rl == null) return min;

        // Adding 1 makes max reachable: 2000 - 700 + 1 = 1301 offsets, from 0 to 1300.
        int span = (max - min) + 1;
        // String.hashCode is defined only by the characters of the id, so the same id gives the
        // same price on every run and in every world.
        int h = rl.toString().hashCode();

        // Use floorMod to handle negative hashes cleanly
        int off = Math.floorMod(h, span);
        // Example: if h were -5, floorMod(-5, 1301) = 1296 and the price is 700 + 1296 = 1996. The
        // % operator would give -5 here, which would drop the price below min.
        return min + off;
    }

    /**
     * Base price (pre-durability scaling).
     *
     * Rules:
     * - Vanilla items = fixed table price; vanilla items not in the table = 0 (no repair)
     * - Non-vanilla (non-minecraft) damageable weapons/tools/armor = stable random in [700..2000]
     * - Other non-vanilla items = 0
     */
    public static int basePrice(Item item) {
        if (item == null || item == Items.AIR) return 0;

        // Vanilla items never reach the hashed fallback. A vanilla weapon that is missing from the
        // table costs 0, not a random price.
        if (isFromNamespace(item, NS_MINECRAFT)) {
            // -1 can only mean absent, because put never stores a negative value.
            int direct = BASE.getOrDefault(item, -1);
            return direct >= 0 ? direct : 0;
        }

        // Mods: only weapons/tools/armor get a price
        ItemStack tmp = new ItemStack(item);
        if (!tmp.isDamageableItem()) return 0;
        if (!isWeaponToolArmor(item)) return 0;

        // The bounds are already ordered here, so the swap in stableRandomPriceFor does not take
        // effect.
        return stableRandomPriceFor(item, MOD_MIN_PRICE, MOD_MAX_PRICE);
    }
}
