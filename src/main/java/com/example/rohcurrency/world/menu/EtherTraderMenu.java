package com.example.rohcurrency.world.menu;

import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Server menu for the Ether Trader UI.
 *
 * Slot index layout:
 * 0..(SELL_SLOTS-1) = SELL inputs
 * next 36 slots = player inventory (27 main + 9 hotbar)
 *
 * Client model:
 * - Server decides/holds offers via setOffers(...)
 * - Client receives slot contents through synced menu slots
 *
 * Additionally includes:
 * - Static data used by BUY/SELL actions:
 *   • BUY_PRICE_PER_UNIT map derived from TradeCatalog.
 *   • sellValueOf(stack) to compute server-side value for SELL.
 */
public class EtherTraderMenu extends AbstractContainerMenu {
    // ---------- UI sizing ----------
    public static final int IMAGE_W = 365;
    public static final int IMAGE_H = 236;

    // SELL grid (single row)
    public static final int SELL_X = 208;
    public static final int SELL_Y = 187;
    public static final int SELL_SLOTS = 7;

    // Player inventory area (right side)
    public static final int PLAYER_X = 190;
    public static final int PLAYER_INV_Y = 84;
    public static final int PLAYER_HOTBAR_Y = 142;

    public static final int MAX_OFFERS = 25;

    // ---------- Container for the 7 sell slots ----------
    private final Container sellInv;

    // ---------- BUY offers, set by server before sync ----------
    public record Offer(ItemStack stack, int price) {}
    private final List<Offer> offers = new ArrayList<>();
    public List<Offer> getOffers() { return offers; }


    // ---------- Trader kind (synced on open) ----------
    private TraderKind kind = TraderKind.BLACKSMITH;
    public TraderKind getKind() { return kind; }
    public void setKind(TraderKind k) { this.kind = (k != null) ? k : TraderKind.BLACKSMITH; }

    // ---------- Trader entity id (synced on open) ----------
    private int traderEntityId = -1;
    public int getTraderEntityId() { return traderEntityId; }
    public void setTraderEntityId(int id) { this.traderEntityId = id; }

    // ---------- Per-player favor state (synced on open; used for buy prices) ----------
    private FavorState favor = FavorState.NONE;
    public FavorState getFavor() { return favor; }
    public void setFavor(FavorState f) { this.favor = (f != null) ? f : FavorState.NONE; }

    /** Final ether price of offer {@code offerIndex} after applying the player's favor. */
    public int priceAt(int offerIndex) {
        if (offerIndex < 0 || offerIndex >= offers.size()) return 0;
        return favor.priceOf(offers.get(offerIndex).price(), offerIndex);
    }

    /**
     * A 31-folded hash of the offer list (item + count + price, in order).
     * Returns 0 for a null or empty list.
     */
    public static int offersSalt(List<Offer> offers) {
        if (offers == null || offers.isEmpty()) return 0;
        int h = 1;
        for (Offer o : offers) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(o.stack().getItem());
            h = h * 31 + (key == null ? 0 : key.toString().hashCode());
            h = h * 31 + o.stack().getCount();
            h = h * 31 + o.price();
        }
        return h;
    }

    // ====================================================================================
    // Buy pricing (static, no instances): built once from the canonical trade catalog.
    // ====================================================================================

    /** Fast lookup Item -> ether per 1 unit, built from TradeCatalog. */
    private static final Map<Item, Integer> BUY_PRICE_PER_UNIT = buildBuyPriceMap();

    /** Max squared distance between player and trader for the menu to stay open. */
    public static final double REACH_SQR = 64.0;

    /** Iterate TradeCatalog and keep only:
     *   - BuyFromPlayer entries (kept for the price map)
     *  Map: requested Item -> per-unit price.
     */
    private static Map<Item, Integer> buildBuyPriceMap() {
        Map<Item, Integer> map = new HashMap<>();
        for (TradeDef def : TradeCatalog.buildDefaults()) {
            if (def instanceof TradeDef.BuyFromPlayer buy) {
                ItemStack cost = buy.cost();
                if (!cost.isEmpty() && cost.getCount() > 0) {
                    map.put(cost.getItem(), buy.etherPay());
                }
            }
        }
        return map;
    }

    /** Quick check used by the Slot to accept only item types you can sell. */
    public static boolean isSellable(ItemStack st) {
        return !st.isEmpty() && BUY_PRICE_PER_UNIT.containsKey(st.getItem());
    }

    /** Value used when selling (server-side calculation for robustness). */
    public static long sellValueOf(ItemStack st) {
        if (!isSellable(st)) return 0L;
        int per = BUY_PRICE_PER_UNIT.getOrDefault(st.getItem(), 0);
        if (per <= 0) return 0L;
        return (long) per * st.getCount();
    }

    // ---------- Client ctor: entity id + kind + offers + favor ----------
    public EtherTraderMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv);

        if (buf != null) {
            this.traderEntityId = buf.readVarInt();
            this.kind = TraderKind.fromOrdinal(buf.readVarInt());

            // ---- Offers ----
            readOffersFromBuf(buf);

            // ---- Favor state ----
            this.favor = FavorState.read(buf);
        }
    }

    // ---------- Common ctor (also used on server when opening menu) ----------
    public EtherTraderMenu(int id, Inventory playerInv) {
        super(ModMenus.ETHER_TRADER_MENU.get(), id);

        // SELL slots backed by a simple container; they only accept sellable items.
        this.sellInv = new SimpleContainer(SELL_SLOTS);
        for (int i = 0; i < SELL_SLOTS; i++) {
            final int index = i;
            this.addSlot(new Slot(sellInv, index, SELL_X + index * 18, SELL_Y) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return EtherTraderMenu.isSellable(stack);
                }
            });
        }

        // Player inventory: 3 rows x 9 columns
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                int invIndex = col + row * 9 + 9; // skip hotbar range in Inventory
                this.addSlot(new Slot(playerInv, invIndex,
                        PLAYER_X + col * 18, PLAYER_INV_Y + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInv, col, PLAYER_X + col * 18, PLAYER_HOTBAR_Y));
        }
    }

    /** SERVER: set the offer list for this opened menu (drives rendering + purchases). */
    public void setOffers(List<Offer> list) {
        offers.clear();
        if (list != null) offers.addAll(list);
    }

    // ---------- Offers wire helpers ----------

    /**
     * Writes the opening data: entity id, kind, offers and favor — the exact layout the
     * client ctor reads.
     */
    public static void writeOpeningData(FriendlyByteBuf buf, int entityId, TraderKind kind,
                                        List<Offer> offers, FavorState favor) {
        buf.writeVarInt(entityId);
        buf.writeVarInt((kind != null ? kind : TraderKind.BLACKSMITH).ordinal());
        writeOffersToBuf(buf, offers);
        (favor != null ? favor : FavorState.NONE).write(buf);
    }

    public static void writeOffersToBuf(FriendlyByteBuf buf, List<Offer> offers) {
        int n = (offers == null) ? 0 : offers.size();
        buf.writeVarInt(n);
        if (offers == null) return;
        for (Offer o : offers) {
            buf.writeItem(o.stack());
            buf.writeVarInt(o.price());
        }
    }

    private void readOffersFromBuf(FriendlyByteBuf buf) {
        offers.clear();
        int n = buf.readVarInt();
        for (int i = 0; i < n; i++) {
            ItemStack st = buf.readItem();
            int price = buf.readVarInt();
            offers.add(new Offer(st, price));
        }
    }

    /** Returns up to {@code max} UNIQUE entries from {@code pool}, picked at random. */
    public static <T> List<T> pickUnique(List<T> pool, int max, RandomSource r) {
        List<T> tmp = new ArrayList<>(pool);
        List<T> out = new ArrayList<>(Math.min(max, tmp.size()));
        while (!tmp.isEmpty() && out.size() < max) {
            out.add(tmp.remove(r.nextInt(tmp.size()))); // unique without replacement
        }
        return out;
    }

    // ---------- Interaction ----------

    @Override
    public boolean stillValid(Player player) {
        if (player instanceof ServerPlayer sp) {
            // No entity id → not tied to a trader entity → always valid.
            if (this.traderEntityId < 0) return true;
            // Walking away or the trader dying closes the menu.
            Entity e = sp.level().getEntity(this.traderEntityId);
            if (!(e instanceof EtherTraderEntity trader) || !trader.isAlive()) return false;
            return sp.distanceToSqr(trader) <= REACH_SQR;
        }
        return true;
    }

    /** On close: hand unsold items back to the player and thaw the trader. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        if (!player.level().isClientSide) {
            this.clearContainer(player, sellInv);
            if (this.traderEntityId >= 0 && player instanceof ServerPlayer sp) {
                Entity e = sp.level().getEntity(this.traderEntityId);
                if (e instanceof EtherTraderEntity trader) trader.unfreezeForTradeUI();
            }
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack empty = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot == null || !slot.hasItem()) return empty;

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();

        // Movement maps:
        // - SELL grid [0..SELL_SLOTS-1] <-> player inventory [player slots]
        int sellEnd = SELL_SLOTS;
        int playerStart = sellEnd;
        int playerEnd = this.slots.size();

        if (index < sellEnd) {
            // Move SELL item -> player inventory
            if (!this.moveItemStackTo(stack, playerStart, playerEnd, true)) return empty;
        } else {
            // Move player inventory -> SELL grid
            if (!this.moveItemStackTo(stack, 0, sellEnd, false)) return empty;
        }

        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();

        return copy;
    }
}
