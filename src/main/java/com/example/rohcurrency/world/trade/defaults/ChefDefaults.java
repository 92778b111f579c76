/*
 * Builds the default list of items a Chef sells to players, each as a keyed TradeDef.SellToPlayer
 * with a stack size and a PriceRange. create() adds a fixed list of vanilla food and kitchen
 * supplies first. It then asks ModList which optional mods are loaded and appends their entries
 * only when those mods are present. Optional items are resolved by registry id through findItem,
 * so an id that does not resolve adds nothing rather than an empty or invalid stack.
 */
package com.example.rohcurrency.world.trade.defaults;

import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeDef;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Default config content for Chef trades.
 *
 * <p>Farmer's Delight and Epic Class Mod entries are optional and are only added when the mod is loaded.</p>
 */
public final class ChefDefaults {

    /**
     * Private so the class is never instantiated; it is used only through the static create().
     */
    private ChefDefaults() {}

    /**
     * Returns a new ArrayList on each call, so callers can change it freely; entries appear in the
     * order added, vanilla first, then Farmer's Delight, then Epic Class Mod.
     */
    public static List<TradeDef.SellToPlayer> create() {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();

        // Vanilla catalog (33 items)
        out.add(new TradeDef.SellToPlayer("sell:bread", new ItemStack(net.minecraft.world.item.Items.f_42406_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:apple", new ItemStack(net.minecraft.world.item.Items.f_42410_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:baked_potato", new ItemStack(net.minecraft.world.item.Items.f_42674_, 1), new PriceRange(10, 25)));

        out.add(new TradeDef.SellToPlayer("sell:cooked_beef", new ItemStack(net.minecraft.world.item.Items.f_42580_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:cooked_porkchop", new ItemStack(net.minecraft.world.item.Items.f_42486_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:cooked_chicken", new ItemStack(net.minecraft.world.item.Items.f_42582_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:cooked_mutton", new ItemStack(net.minecraft.world.item.Items.f_42659_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:cooked_cod", new ItemStack(net.minecraft.world.item.Items.f_42530_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:cooked_salmon", new ItemStack(net.minecraft.world.item.Items.f_42531_, 1), new PriceRange(10, 25)));

        out.add(new TradeDef.SellToPlayer("sell:golden_carrot", new ItemStack(net.minecraft.world.item.Items.f_42677_, 1), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:pumpkin_pie", new ItemStack(net.minecraft.world.item.Items.f_42687_, 1), new PriceRange(15, 35)));
        // The stack count is the quantity handed over per sale, so this entry gives 8 cookies for
        // a price between 10 and 25, while single-item entries such as bread give 1.
        out.add(new TradeDef.SellToPlayer("sell:cookie", new ItemStack(net.minecraft.world.item.Items.f_42572_, 8), new PriceRange(10, 25)));
        // Priced well above the 10–25 staples, as are the golden apples below; the enchanted
        // golden apple at 800–1500 is the top of the vanilla list.
        out.add(new TradeDef.SellToPlayer("sell:cake", new ItemStack(net.minecraft.world.item.Items.f_42502_, 1), new PriceRange(80, 160)));

        out.add(new TradeDef.SellToPlayer("sell:mushroom_stew", new ItemStack(net.minecraft.world.item.Items.f_42400_, 1), new PriceRange(25, 55)));
        out.add(new TradeDef.SellToPlayer("sell:rabbit_stew", new ItemStack(net.minecraft.world.item.Items.f_42699_, 1), new PriceRange(35, 70)));
        out.add(new TradeDef.SellToPlayer("sell:beetroot_soup", new ItemStack(net.minecraft.world.item.Items.f_42734_, 1), new PriceRange(25, 60)));
        out.add(new TradeDef.SellToPlayer("sell:suspicious_stew", new ItemStack(net.minecraft.world.item.Items.f_42718_, 1), new PriceRange(30, 85)));

        out.add(new TradeDef.SellToPlayer("sell:honey_bottle", new ItemStack(net.minecraft.world.item.Items.f_42787_, 1), new PriceRange(20, 45)));
        out.add(new TradeDef.SellToPlayer("sell:golden_apple", new ItemStack(net.minecraft.world.item.Items.f_42436_, 1), new PriceRange(120, 260)));
        out.add(new TradeDef.SellToPlayer("sell:enchanted_golden_apple", new ItemStack(net.minecraft.world.item.Items.f_42437_, 1), new PriceRange(800, 1500)));

        // High-frequency cooked/snack items
        out.add(new TradeDef.SellToPlayer("sell:cooked_rabbit", new ItemStack(net.minecraft.world.item.Items.f_42698_, 1), new PriceRange(10, 30)));
        out.add(new TradeDef.SellToPlayer("sell:dried_kelp", new ItemStack(net.minecraft.world.item.Items.f_42576_, 8), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:melon_slice", new ItemStack(net.minecraft.world.item.Items.f_42575_, 8), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:sweet_berries", new ItemStack(net.minecraft.world.item.Items.f_42780_, 8), new PriceRange(10, 25)));
        out.add(new TradeDef.SellToPlayer("sell:glow_berries", new ItemStack(net.minecraft.world.item.Items.f_151079_, 8), new PriceRange(12, 28)));
        // Sold in a stack of 4, so one trade costs 25–60 for four fruit.
        out.add(new TradeDef.SellToPlayer("sell:chorus_fruit", new ItemStack(net.minecraft.world.item.Items.f_42730_, 4), new PriceRange(25, 60)));

        // Popular cooking ingredients/supplies friendly to players
        out.add(new TradeDef.SellToPlayer("sell:milk_bucket", new ItemStack(net.minecraft.world.item.Items.f_42455_, 1), new PriceRange(25, 55)));
        out.add(new TradeDef.SellToPlayer("sell:egg", new ItemStack(net.minecraft.world.item.Items.f_42521_, 8), new PriceRange(10, 22)));
        // Bulk ingredients are sold in stacks of 16, so the per-item price is low: 12–26 for 16
        // sugar works out to under 2 per item.
        out.add(new TradeDef.SellToPlayer("sell:sugar", new ItemStack(net.minecraft.world.item.Items.f_42501_, 16), new PriceRange(12, 26)));
        out.add(new TradeDef.SellToPlayer("sell:cocoa_beans", new ItemStack(net.minecraft.world.item.Items.f_42533_, 16), new PriceRange(12, 28)));
        out.add(new TradeDef.SellToPlayer("sell:wheat", new ItemStack(net.minecraft.world.item.Items.f_42405_, 16), new PriceRange(10, 22)));
        out.add(new TradeDef.SellToPlayer("sell:bowl", new ItemStack(net.minecraft.world.item.Items.f_42399_, 16), new PriceRange(10, 20)));
        out.add(new TradeDef.SellToPlayer("sell:glass_bottle", new ItemStack(net.minecraft.world.item.Items.f_42590_, 16), new PriceRange(12, 24)));

        // Fetched once and reused for both mod checks below.
        final ModList ml = ModList.get();
        final boolean hasFarmersDelight = ml.isLoaded("farmersdelight");
        // When the mod is not loaded none of its items are looked up, so no registry ids from that
        // mod are ever resolved.
        if (hasFarmersDelight) {
            // Farmer's Delight kitchen equipment, all sharing one price range
            final String ns = "farmersdelight";
            final String[] paths = {
                    "stove",
                    "cooking_pot",
                    "skillet",
                    "cutting_board",
                    "half_tatami_mat",
                    "full_tatami_mat",
                    "oak_cabinet",
                    "flint_knife"
            };

            // A single PriceRange instance is shared by every entry built in the loop.
            final PriceRange fdPrice = new PriceRange(550, 1050);
            for (String path : paths) {
                // For path "stove" this gives item id "farmersdelight:stove" and key
                // "sell:farmersdelight_stove"; the key uses an underscore so it stays a single
                // segment after "sell:".
                String itemId = ns + ":" + path;
                String key = "sell:" + ns + "_" + path;
                // An item that is missing from the registry is skipped silently, so fewer than
                // eight entries may be added even when the mod is loaded.
                addSellIfPresent(out, key, itemId, 1, fdPrice);
            }
        }

        final boolean hasEcm = ml.isLoaded("epicclassmod");
        if (hasEcm) {
            // Three tiers of the same item family with rising, non-overlapping price ranges:
            // 30–40, 70–110, 180–230.
            addSellIfPresent(out, "sell:epicclassmod_elenia_low", "epicclassmod:elenia_low", 1, new PriceRange(30, 40));
            addSellIfPresent(out, "sell:epicclassmod_elenia_mid", "epicclassmod:elenia_mid", 1, new PriceRange(70, 110));
            addSellIfPresent(out, "sell:epicclassmod_elenia_high", "epicclassmod:elenia_high", 1, new PriceRange(180, 230));
        }

        return out;
    }

    /**
     * Appends an entry only when findItem resolves the id; otherwise the list is left unchanged
     * and no error is raised.
     */
    private static void addSellIfPresent(List<TradeDef.SellToPlayer> out, String key, String itemId, int count, PriceRange price) {
        Item it = findItem(itemId);
        if (it == null) return;
        // The stack is built here from the resolved Item, so count applies per sale in the same
        // way as the vanilla entries.
        out.add(new TradeDef.SellToPlayer(key, new ItemStack(it, count), price));
    }

    /**
     * Returns null in three cases: the registry has no value, the value is Items.f_41852_, or
     * resolving the id throws.
     */
    private static Item findItem(String id) {
        try {
            // Missing or unregistered items resolve to null instead of air
            Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            return (it == null || it == net.minecraft.world.item.Items.f_41852_) ? null : it;
        } catch (Exception ignored) {}
        // Reached only when the lookup threw, for example when the ResourceLocation constructor
        // rejects a malformed id string.
        return null;
    }
}
