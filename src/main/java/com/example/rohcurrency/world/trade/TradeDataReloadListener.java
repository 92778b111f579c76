/*
 * Reads every JSON file under the trades data folder at each datapack reload and turns them into
 * per-kind SELL and BUY lists that replace the catalog's defaults for those kinds. Files are
 * grouped by kind, sorted by resource id, then layered in order over a starting list drawn from
 * the defaults: each file may clear, remove by key and append parsed entries. Duplicate keys are
 * then collapsed, and the result is published to TradeCatalog in one call that replaces the whole
 * previous overlay, so kinds with no valid file fall back to defaults.
 */
package com.example.rohcurrency.world.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Loads /data/<ns>/trades/*.json and exposes per-kind SELL/BUY overrides to TradeCatalog.
 *
 * JSON format (example):
 * {
 *   "kind": "BLACKSMITH",           // required: BLACKSMITH|CHEF|ALCHEMIST|HERBALIST|SPAWN_EGG
 *   "replace": false,               // optional: clear defaults and entries from earlier files
 *   "sell": [                       // optional: entries sold TO player (use Ether)
 *     { "id": "sword_01", "item": "minecraft:diamond_sword", "count": 1,
 *       "price": { "min": 40, "max": 60 },
 *       "nbt": "{Unbreakable:1b}" } // optional SNBT
 *   ],
 *   "buy": [                        // optional: entries BOUGHT FROM player (give Ether)
 *     { "id": "cheese", "item": "nethersdelight:cheese_wedge", "count": 1, "price": 2,
 *       "nbt": null }
 *   ],
 *   "remove": ["sword_01", "cheese"] // optional: remove entries by key (matches { id } you used)
 * }
 *
 * Multiple files per kind are OK; they are processed IN FILENAME ORDER.
 */
public class TradeDataReloadListener extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The superclass scans the "trades" folder in every namespace and hands apply a map from file
     * id to parsed JSON.
     */
    public TradeDataReloadListener() { super(GSON, "trades"); }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> content,
                         ResourceManager manager,
                         ProfilerFiller profiler) {

        // Group trade files by kind (keeping filename for deterministic order)
        Map<TraderKind, List<TradeFile>> byKind = new EnumMap<>(TraderKind.class);
        // Each file is decoded on its own, so one broken file is logged and skipped without
        // stopping the rest.
        for (var e : content.entrySet()) {
            ResourceLocation fileId = e.getKey();
            try {
                TradeFile tf = GSON.fromJson(e.getValue(), TradeFile.class);
                if (tf == null || tf.kind == null) {
                    LOGGER.warn("[ROHCurrency] trades json missing 'kind': {}", fileId);
                    continue;
                }
                // An unknown kind name makes valueOf throw, which lands in the catch below and is
                // logged as a parse failure; matching ignores case and surrounding spaces, so "
                // chef " finds CHEF.
                TraderKind kind = TraderKind.valueOf(tf.kind.trim().toUpperCase(Locale.ROOT));
                // fileId is transient on the DTO, so it is set here and used later for sorting and
                // log messages.
                tf.fileId = fileId;
                byKind.computeIfAbsent(kind, k -> new ArrayList<>()).add(tf);
            } catch (Exception ex) {
                LOGGER.error("[ROHCurrency] Failed to parse trades json: {}", fileId, ex);
            }
        }

        // Build overrides
        TradeCatalog.Overrides.Builder b = TradeCatalog.Overrides.builder();

        // Kinds are visited in enum order; a kind with no files gets no entry in the builder and
        // keeps its defaults.
        for (TraderKind kind : TraderKind.values()) {
            List<TradeFile> files = byKind.get(kind);
            if (files == null || files.isEmpty()) continue;

            // Sorting by the full id string makes layering independent of the map's iteration
            // order, e.g. "a:trades/01_base" is applied before "a:trades/02_extra".
            files.sort(Comparator.comparing(a -> a.fileId.toString())); // deterministic

            // Start from existing defaults for this kind
            List<TradeDef.SellToPlayer> sell = fallbackSell(kind);
            // Every kind with files gets its own mutable copy of all default BUY entries, since
            // the defaults share a single BUY list.
            List<TradeDef.BuyFromPlayer> buy = fallbackBuy();

            for (TradeFile tf : files) {
                // If replace=true, clear accumulated lists (defaults+previous files) for THIS kind
                if (tf.replace) {
                    // Clearing here also drops entries added by earlier files for this kind, so
                    // only this file and later ones contribute.
                    sell.clear();
                    buy.clear();
                }

                // Removals by key
                if (tf.remove != null && !tf.remove.isEmpty()) {
                    // Keys are compared exactly against the whole key string, and removal runs
                    // before this file's own additions, so a file can remove a key and re-add it.
                    Set<String> rm = new HashSet<>(tf.remove);
                    sell.removeIf(s -> rm.contains(s.key()));
                    buy.removeIf(x -> rm.contains(x.key()));
                }

                // Adds / replacements
                if (tf.sell != null) {
                    for (SellJson s : tf.sell) {
                        TradeDef.SellToPlayer st = parseSell(s, tf.fileId);
                        // Entries that fail validation come back as null and are skipped; the
                        // parser has already logged why.
                        if (st != null) sell.add(st);
                    }
                }
                if (tf.buy != null) {
                    for (BuyJson bj : tf.buy) {
                        TradeDef.BuyFromPlayer bt = parseBuy(bj, tf.fileId);
                        if (bt != null) buy.add(bt);
                    }
                }
            }

            // Remove duplicates by key (keeping last occurrence)
            sell = dedupeSellKeepLast(sell);
            // Appending never replaces, so a repeated id leaves two entries until this step
            // collapses them.
            buy = dedupeBuyKeepLast(buy);

            b.putSell(kind, sell);
            b.putBuy(kind, buy);
        }

        // One assignment swaps in the complete overlay, so readers see either the old overlay or
        // the new one, never a partial mix.
        TradeCatalog.setOverrides(b.build());
        // Lists only kinds that had at least one file with a readable kind.
        LOGGER.info("[ROHCurrency] Trade datapack reload complete. kinds={}", byKind.keySet());
    }

    // ------------------------ helpers ------------------------

    private static List<TradeDef.SellToPlayer> fallbackSell(TraderKind kind) {
        // Picks this kind's entries out of the flattened defaults by key and item heuristics.
        List<TradeDef.SellToPlayer> out = new ArrayList<>();
        // Only SELL entries that are also in this kind's default pool pass the check below, and
        // then a per-kind key or item test decides which are kept; entries failing that test are
        // absent from the starting list.
        List<TradeDef> defaults = TradeCatalog.buildDefaults();
        List<TradeDef.SellToPlayer> own = TradeCatalog.sellPoolDefaults(kind);
        for (TradeDef t : defaults) {
            if (!(t instanceof TradeDef.SellToPlayer s) || !own.contains(s)) continue;
            ItemStack st = s.result();
            Item it = st.m_41720_();
            String key = s.key();
            switch (kind) {
                case BLACKSMITH -> {
                    if (key.contains("_sword") || key.contains("_pickaxe") || key.contains("_axe")
                            || key.contains("_shovel") || key.contains("_hoe")
                            || key.contains("_helmet") || key.contains("_chestplate")
                            || key.contains("_leggings") || key.contains("_boots")
                            || key.contains("tipped_arrow")
                            || key.contains("smithing_template") || key.contains("_template")) {
                        out.add(s);
                    }
                }
                // The stack test alone decides for this kind; the key is not consulted.
                case CHEF -> { if (st.m_41614_()) out.add(s); }
                case ALCHEMIST -> {
                    if (key.contains("potion") || it == Items.f_42690_ || key.contains("enchanted_book")) {
                        out.add(s);
                    }
                }
                case HERBALIST -> {
                    boolean seed = (it == Items.f_42404_) || (it == Items.f_42733_) || (it == Items.f_42577_)
                            || (it == Items.f_42578_) || (it == Items.f_271133_) || (it == Items.f_276594_)
                            || (it == Items.f_42588_) || (it == Items.f_42533_)
                            || key.contains("seeds") || key.contains("pitcher_pod") || key.contains("nether_wart") || key.contains("cocoa");
                    boolean excluded = key.contains("_sword") || key.contains("_pickaxe") || key.contains("_axe")
                            || key.contains("_shovel") || key.contains("_hoe")
                            || key.contains("_helmet") || key.contains("_chestplate")
                            || key.contains("_leggings") || key.contains("_boots")
                            || key.contains("tipped_arrow")
                            || st.m_41614_()
                            || key.contains("potion")
                            || it == Items.f_42690_
                            || key.contains("enchanted_book");
                    // An entry is kept when it matches a seed test, or when it matches none of the
                    // exclusions used for the other kinds.
                    if (seed || !excluded) {
                        out.add(s);
                    }
                }
                // This kind starts from an empty SELL list, so its pool consists only of what its
                // files add.
                case SPAWN_EGG -> { /* none */ }
            }
        }
        return out;
    }

    private static List<TradeDef.BuyFromPlayer> fallbackBuy() {
        List<TradeDef.BuyFromPlayer> out = new ArrayList<>();
        for (TradeDef t : TradeCatalog.buildDefaults()) {
            if (t instanceof TradeDef.BuyFromPlayer b) out.add(b);
        }
        return out;
    }

    private static void applyNbtIfPresent(ItemStack st, String snbt, ResourceLocation fileId, String entryId) {
        // Nothing is applied when the stack fails its own check or when the SNBT text is missing
        // or blank.
        if (st == null || st.m_41619_() || snbt == null || snbt.isBlank()) return;
        try {
            CompoundTag t = TagParser.m_129359_(snbt);
            // accept either a wrapping {tag:{...}} or the tag itself
            if (t.m_128425_("tag", Tag.TAG_COMPOUND)) st.m_41751_(t.m_128469_("tag"));
            else st.m_41751_(t);
        } catch (Exception ex) {
            // A parse failure only logs; the entry is still built with its item and count but
            // without the extra data.
            LOGGER.warn("[ROHCurrency] Bad NBT for '{}' in {} : {}", entryId, fileId, snbt);
        }
    }

    private static TradeDef.SellToPlayer parseSell(SellJson s, ResourceLocation fileId) {
        // id, item and price are all required for a sell entry; any one missing drops the entry
        // silently.
        if (s == null || s.id == null || s.item == null || s.price == null) return null;

        ResourceLocation id = ResourceLocation.m_135820_(s.item);
        // The parse result is checked for null, so a malformed item string is reported the same
        // way as an unregistered one.
        Item it = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (it == null || it == Items.f_41852_) {
            LOGGER.warn("[ROHCurrency] Unknown item '{}' in {}", s.item, fileId);
            return null;
        }
        // Clamping keeps values usable: count 0 becomes 1, price {min:-5,max:-10} becomes 0..0,
        // and {min:40,max:30} becomes 40..40.
        int count = Math.max(1, s.count);
        int min   = Math.max(0, s.price.min);
        int max   = Math.max(min, s.price.max);

        ItemStack stack = new ItemStack(it, count);
        applyNbtIfPresent(stack, s.nbt, fileId, s.id);
        // The JSON id becomes the trade key as written, with no prefix added.
        return new TradeDef.SellToPlayer(s.id, stack, new PriceRange(min, max));
    }

    private static TradeDef.BuyFromPlayer parseBuy(BuyJson b, ResourceLocation fileId) {
        // Price is not required here; when it is missing from the JSON the field stays 0 and the
        // trade pays nothing.
        if (b == null || b.id == null || b.item == null) return null;

        ResourceLocation id = ResourceLocation.m_135820_(b.item);
        Item it = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (it == null || it == Items.f_41852_) {
            LOGGER.warn("[ROHCurrency] Unknown item '{}' in {}", b.item, fileId);
            return null;
        }
        int count = Math.max(1, b.count);
        // A negative payout is raised to 0, so a BUY entry never charges the player.
        int price = Math.max(0, b.price);

        ItemStack stack = new ItemStack(it, count);
        applyNbtIfPresent(stack, b.nbt, fileId, b.id);
        return new TradeDef.BuyFromPlayer(b.id, stack, price);
    }

    private static List<TradeDef.SellToPlayer> dedupeSellKeepLast(List<TradeDef.SellToPlayer> list) {
        LinkedHashMap<String, TradeDef.SellToPlayer> map = new LinkedHashMap<>();
        // LinkedHashMap keeps the slot where a key first appeared but the value put last, e.g.
        // [a1, b, a2] becomes [a2, b].
        for (TradeDef.SellToPlayer s : list) map.put(s.key(), s);
        return new ArrayList<>(map.values());
    }

    private static List<TradeDef.BuyFromPlayer> dedupeBuyKeepLast(List<TradeDef.BuyFromPlayer> list) {
        LinkedHashMap<String, TradeDef.BuyFromPlayer> map = new LinkedHashMap<>();
        for (TradeDef.BuyFromPlayer b : list) map.put(b.key(), b);
        // Works like the SELL version, keeping the first position and the last value for each key.
        return new ArrayList<>(map.values());
    }

    // ------------------------ JSON DTOs ------------------------

    static class TradeFile {
        String kind;
        /**
         * Missing from the JSON means false, so layering on top of earlier lists is the default
         * behaviour.
         */
        boolean replace;
        List<SellJson> sell;
        List<BuyJson> buy;
        List<String> remove;
        /**
         * Marked transient so Gson neither reads it from nor writes it to JSON.
         */
        transient ResourceLocation fileId;
    }
    static class SellJson {
        /**
         * count starts at 1 so an entry without a "count" field yields a single item.
         */
        String id; String item; int count = 1; PriceJson price; String nbt;
    }
    static class BuyJson {
        String id; String item; int count = 1; int price = 0; String nbt;
    }
    /**
     * Only used inside SellJson; BUY prices are a plain number instead.
     */
    static class PriceJson { int min; int max; }
}
