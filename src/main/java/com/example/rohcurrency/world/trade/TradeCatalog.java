package com.example.rohcurrency.world.trade;

import com.example.rohcurrency.world.trade.defaults.AlchemistDefaults;
import com.example.rohcurrency.world.trade.defaults.BlacksmithDefaults;
import com.example.rohcurrency.world.trade.defaults.ChefDefaults;
import com.example.rohcurrency.world.trade.defaults.HerbalistDefaults;
import com.example.rohcurrency.world.trade.defaults.SpawnEggDefaults;
import com.example.rohcurrency.world.trade.defaults.buy.BuyDefaultsResources;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Catalog of trade pools per trader kind.
 * <p>
 * Backed by Java default pools (see {@code world/trade/defaults/*}).
 * Per-kind lists can be overridden at runtime (e.g., via the JSON reload listener)
 * using {@link #setOverrides(Overrides)}; the overlay replaces the defaults for the
 * provided kinds and leaves the others intact.
 */
public final class TradeCatalog {
    private TradeCatalog() {}

    // ---------- Default pools (Java) ----------
    // Built once at class-load, immutable.
    private static final EnumMap<TraderKind, List<TradeDef.SellToPlayer>> DEFAULT_SELL = createDefaultSell();
    private static final List<TradeDef.BuyFromPlayer> DEFAULT_BUY = createDefaultBuy();
    private static final List<TradeDef> DEFAULTS = flattenDefaults(DEFAULT_SELL, DEFAULT_BUY);

    // Runtime overlay from JSON; empty by default so defaults are returned.
    private static volatile Overrides OVERRIDES = Overrides.empty();

    /** Copy of all default trades. */
    public static List<TradeDef> buildDefaults() {
        return new ArrayList<>(DEFAULTS);
    }

    /** Set runtime overlay lists (null resets to empty). Replaces lists for kinds present in the overlay. */
    public static void setOverrides(Overrides overrides) {
        OVERRIDES = (overrides == null) ? Overrides.empty() : overrides;
    }

    /** Return the effective SELL pool for a kind (overlay wins; otherwise defaults). */
    public static List<TradeDef.SellToPlayer> sellPoolFor(TraderKind kind) {
        List<TradeDef.SellToPlayer> o = OVERRIDES.sell.get(kind);
        if (o != null) return new ArrayList<>(o);
        return sellPoolDefaults(kind);
    }

    /** Return the effective BUY pool for a kind (overlay wins; otherwise defaults). */
    public static List<TradeDef.BuyFromPlayer> buyPoolFor(TraderKind kind) {
        List<TradeDef.BuyFromPlayer> o = OVERRIDES.buy.get(kind);
        if (o != null) return new ArrayList<>(o);
        return buyPoolDefaults();
    }

    /** Default SELL pool for the given kind. */
    static List<TradeDef.SellToPlayer> sellPoolDefaults(TraderKind kind) {
        return new ArrayList<>(DEFAULT_SELL.getOrDefault(kind, List.of()));
    }

    /** Default BUY pool (shared by all kinds). */
    static List<TradeDef.BuyFromPlayer> buyPoolDefaults() {
        return new ArrayList<>(DEFAULT_BUY);
    }

    // ---------- Alchemist dynamic enchanted book helpers ----------

    /** Map book listing level (1..5) → enchanting power used to enchant the book. */
    public static int enchantingPowerForBookLv(int lv) {
        return switch (lv) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 22;
            case 5 -> 30;
            default -> 10;
        };
    }

    /**
     * Ether price range for a given enchanted-book level.
     */
    public static PriceRange priceForBookLv(int lv) {
        int min = switch (lv) {
            case 1 -> 200;
            case 2 -> 500;
            case 3 -> 700;
            case 4 -> 1200;
            case 5 -> 3000;
            default -> 500;
        };
        int max = switch (lv) {
            case 1 -> 220;
            case 2 -> 520;
            case 3 -> 800;
            case 4 -> 1500;
            case 5 -> 3300;
            default -> 520;
        };
        return new PriceRange(min, max);
    }

    /**
     * Create a randomly enchanted book at the enchanting power for the given book level.
     *
     * @param r            RandomSource to use.
     * @param lv           Book listing level (see {@link #enchantingPowerForBookLv(int)}).
     * @param allowTreasure Whether to include treasure enchantments in the random selection.
     */
    public static ItemStack makeRandomEnchantedBook(RandomSource r, int lv, boolean allowTreasure) {
        int power = enchantingPowerForBookLv(lv);
        ItemStack base = new ItemStack(Items.f_42517_);
        return EnchantmentHelper.m_220292_(r, base, power, allowTreasure);
    }

    /** Parse book level from a key like "sell:enchanted_book_lv3". Returns -1 if not a dynamic enchanted book key. */
    public static int parseBookLvFromKey(String key) {
        final String pfx = "sell:enchanted_book_lv";
        if (key.startsWith(pfx)) {
            try {
                return Integer.parseInt(key.substring(pfx.length()));
            } catch (Exception ignored) {}
        }
        return -1;
    }

    // ---------- Overlay type ----------

    /** Immutable overlay of per-kind lists. Replaces defaults for the provided kinds only. */
    public static final class Overrides {
        final Map<TraderKind, List<TradeDef.SellToPlayer>> sell;
        final Map<TraderKind, List<TradeDef.BuyFromPlayer>> buy;

        private Overrides(Map<TraderKind, List<TradeDef.SellToPlayer>> sell,
                          Map<TraderKind, List<TradeDef.BuyFromPlayer>> buy) {
            this.sell = sell;
            this.buy = buy;
        }

        public static Overrides empty() {
            return new Overrides(new EnumMap<>(TraderKind.class), new EnumMap<>(TraderKind.class));
        }

        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            private final EnumMap<TraderKind, List<TradeDef.SellToPlayer>> sell = new EnumMap<>(TraderKind.class);
            private final EnumMap<TraderKind, List<TradeDef.BuyFromPlayer>> buy = new EnumMap<>(TraderKind.class);

            public Builder putSell(TraderKind kind, List<TradeDef.SellToPlayer> list) {
                sell.put(kind, List.copyOf(list)); return this;
            }
            public Builder putBuy(TraderKind kind, List<TradeDef.BuyFromPlayer> list) {
                buy.put(kind, List.copyOf(list)); return this;
            }
            public Overrides build() {
                return new Overrides(new EnumMap<>(sell), new EnumMap<>(buy));
            }
        }
    }

    // ---------- Default builders ----------

    private static EnumMap<TraderKind, List<TradeDef.SellToPlayer>> createDefaultSell() {
        EnumMap<TraderKind, List<TradeDef.SellToPlayer>> m = new EnumMap<>(TraderKind.class);
        m.put(TraderKind.BLACKSMITH, List.copyOf(BlacksmithDefaults.create()));
        m.put(TraderKind.CHEF,       List.copyOf(ChefDefaults.create()));
        m.put(TraderKind.ALCHEMIST,  List.copyOf(AlchemistDefaults.create()));
        m.put(TraderKind.HERBALIST,  List.copyOf(HerbalistDefaults.create()));
        m.put(TraderKind.SPAWN_EGG,  List.copyOf(SpawnEggDefaults.create()));
        return m;
    }

    private static List<TradeDef.BuyFromPlayer> createDefaultBuy() {
        // Resource-based BUY defaults, shared by all kinds.
        return List.copyOf(BuyDefaultsResources.create());
    }

    /**
     * Flattens per-kind sell pools + buy list into a single immutable list.
     */
    private static List<TradeDef> flattenDefaults(
            EnumMap<TraderKind, List<TradeDef.SellToPlayer>> sellByKind,
            List<TradeDef.BuyFromPlayer> buyList
    ) {
        List<TradeDef> out = new ArrayList<>();
        for (TraderKind k : TraderKind.values()) {
            out.addAll(sellByKind.getOrDefault(k, List.of()));
        }
        out.addAll(buyList);
        return List.copyOf(out);
    }
}
