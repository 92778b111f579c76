/*
 * A villager-style NPC that sells items for ETHER_1 and buys items for it, with its TraderKind
 * held in synced entity data. The sell list is drawn once per kind, together with its keys,
 * per-key prices and an offer snapshot, and kept in persistent data, so the trade screen and the
 * merchant offers see the same fixed list. On the server, a right-click builds that list and a
 * favor state, freezes the trader and opens EtherTraderMenu. Favor is a per-player traded volume
 * with a daily cap, also kept in persistent data. Freeze and unfreeze calls must be paired,
 * because a counter decides when movement resumes.
 */
package com.example.rohcurrency.world.entity;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.init.ModItems;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class EtherTraderEntity extends AbstractVillager {

    /**
     * Each of these base keys gets a kind suffix, e.g. "RohPrices_chef", so every kind keeps its
     * own offers and prices on the same entity.
     */
    private static final String NBT_PRICES_BASE = "RohPrices";

    private static final String NBT_SELL_KEYS_BASE = "RohSellKeys";

    private static final String NBT_KIND = "RohTraderKind";

    private static final String NBT_FIXED_OFFERS_BASE = "RohFixedOffers";
    private static final String NBT_O_STACK = "stack";
    private static final String NBT_O_PRICE = "price";

    /**
     * Compound keyed by player UUID string; each entry holds total volume, the day of its last
     * gain and the volume gained on that day.
     */
    private static final String NBT_FAVOR = "RohFavor";
    private static final String NBT_F_VOLUME = "vol";
    private static final String NBT_F_DAY = "day";
    private static final String NBT_F_DAY_VOL = "dayVol";

    /**
     * Holds the TraderKind ordinal as a synced int, so clients see the same kind as the server.
     */
    private static final EntityDataAccessor<Integer> DATA_KIND =
            SynchedEntityData.m_135353_(EtherTraderEntity.class, EntityDataSerializers.f_135028_);

    private boolean uiFrozen = false;
    /**
     * Counts open trade screens; the trader stays frozen while it is above zero.
     */
    private int uiOpenCount = 0;

    public EtherTraderEntity(EntityType<? extends EtherTraderEntity> type, Level level) {
        super(type, level);
    }

    // ---- UI：开窗冻结 ----
    public void freezeForTradeUI() {
        // Runs only on the server side; clients never change the counter.
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        this.uiOpenCount++;
        this.uiFrozen = true;
        // Stops pathing and zeroes motion at once, and flags the change so clients get the stop
        // immediately.
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        this.f_19812_ = true;
    }

    public void unfreezeForTradeUI() {
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        // Clamped at zero so an extra unfreeze cannot go negative; with two screens open, closing
        // one leaves the count at 1 and the trader frozen.
        this.uiOpenCount = Math.max(0, this.uiOpenCount - 1);
        if (this.uiOpenCount > 0) return;
        this.uiFrozen = false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Repeats the stop on every server tick while frozen, because the AI goals would otherwise
        // start moving again; fall distance is also reset.
        if (!this.m_9236_().f_46443_ && uiFrozen) {
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.f_19812_ = true;
            this.f_19789_ = 0.0F;
        }
    }

    /**
     * Maps the registered entity type to a kind; any other type falls back to BLACKSMITH.
     */
    protected TraderKind defaultKind() {
        if (this.m_6095_() == ModEntities.CHEF_TRADER.get()) return TraderKind.CHEF;
        if (this.m_6095_() == ModEntities.ALCHEMIST_TRADER.get()) return TraderKind.ALCHEMIST;
        if (this.m_6095_() == ModEntities.HERBALIST_TRADER.get()) return TraderKind.HERBALIST;
        if (this.m_6095_() == ModEntities.BLACKSMITH_TRADER.get()) return TraderKind.BLACKSMITH;
        if (this.m_6095_() == ModEntities.SPAWN_EGG_TRADER.get()) return TraderKind.SPAWN_EGG;
        return TraderKind.BLACKSMITH;
    }

    private static String nameKeyFor(TraderKind kind) {
        // This switch expression has no default, so a new TraderKind needs its own case here or
        // this will not compile.
        return switch (kind) {
            case BLACKSMITH -> "entity.rohcurrency.trader.blacksmith";
            case CHEF -> "entity.rohcurrency.trader.chef";

            case ALCHEMIST -> "entity.rohcurrency.trader.alchemist";
            case HERBALIST -> "entity.rohcurrency.trader.herbalist";

            case SPAWN_EGG -> "entity.rohcurrency.trader.spawn_egg";

        };
    }

    private void applyDefaultNameIfMissing() {
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        // A name is set only when none exists, so a name the trader already has is kept; name
        // visibility is turned on either way.
        if (this.m_7770_() == null) {
            this.m_6593_(Component.m_237115_(nameKeyFor(this.getTraderKind())));
        }
        this.m_20340_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts from the entity type's kind; a kind stored in the saved tag replaces it when the
        // entity loads.
        this.f_19804_.m_135372_(DATA_KIND, defaultKind().ordinal());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence: floating comes first, then staying inside the restriction
        // area, then strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.5D));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    public TraderKind getTraderKind() { return TraderKind.fromOrdinal(this.f_19804_.m_135370_(DATA_KIND)); }

    public void setTraderKind(TraderKind kind) {
        // Null becomes BLACKSMITH; the cached merchant offers are dropped so they are rebuilt for
        // the new kind, while the old kind's saved offers stay under their own keys.
        TraderKind k = (kind != null) ? kind : TraderKind.BLACKSMITH;
        this.f_19804_.m_135381_(DATA_KIND, k.ordinal());
        this.f_35261_ = null;
        applyDefaultNameIfMissing();
    }

    /** UI Offer = 卖给玩家的商品 */
    public List<EtherTraderMenu.Offer> getFixedOffers(ServerLevel level) {
        List<EtherTraderMenu.Offer> fixed = getOrCreateFixedOffers(level, getTraderKind());
        // Returns a new list, though the Offer objects inside it are shared.
        return new ArrayList<>(fixed);
    }

    public List<EtherTraderMenu.Offer> rerollFixedOffers(ServerLevel level) {
        TraderKind kind = getTraderKind();
        CompoundTag data = this.getPersistentData();

        // Removing all three keys of the current kind forces a fresh draw of keys and prices; if
        // the prices were kept, keys drawn again would reuse their old prices. Other kinds' data
        // stays as it is.
        data.m_128473_(nbtFixedOffersKey(kind));
        data.m_128473_(nbtSellKeysKey(kind));
        data.m_128473_(nbtPricesKey(kind));

        this.f_35261_ = null;
        List<EtherTraderMenu.Offer> fresh = getOrCreateFixedOffers(level, kind);
        return new ArrayList<>(fresh);
    }

    // ---- 体积制 favor（persistentData 持久化）----
    private CompoundTag favorRoot() {
        CompoundTag data = this.getPersistentData();
        // Creates and stores an empty favor compound on first use, so later reads and writes find
        // it.
        if (!data.m_128441_(NBT_FAVOR)) data.m_128365_(NBT_FAVOR, new CompoundTag());
        return data.m_128469_(NBT_FAVOR);
    }

    public long getFavorVolume(UUID player) {
        if (player == null) return 0L;
        CompoundTag root = favorRoot();
        String key = player.toString();
        if (!root.m_128441_(key)) return 0L;
        // Negative stored values read as 0.
        return Math.max(0L, root.m_128469_(key).m_128454_(NBT_F_VOLUME));
    }

    private long currentDay() {
        Level lv = this.m_9236_();
        // Whole 24000-tick days of game time, e.g. time 50,000 gives day 2; with no level every
        // call counts as day 0.
        return lv == null ? 0L : (lv.m_46467_() / 24000L);
    }

    public long addFavorVolume(UUID player, long volume) {
        // Null or non-positive volume changes nothing and returns the current total.
        if (player == null || volume <= 0) return getFavorVolume(player);

        CompoundTag root = favorRoot();
        String key = player.toString();
        CompoundTag e = root.m_128441_(key) ? root.m_128469_(key) : new CompoundTag();

        long today = currentDay();
        long day = e.m_128454_(NBT_F_DAY);
        long dayVol = e.m_128454_(NBT_F_DAY_VOL);
        // A new day resets the per-day counter before the cap is checked.
        if (day != today) { day = today; dayVol = 0L; }

        // daily favor volume cap
        long room = TraderFavor.DAILY_VOLUME_CAP - dayVol;
        // At or over the cap nothing is added, but the day is still written so the rollover is
        // recorded.
        if (room <= 0) {
            e.m_128356_(NBT_F_DAY, day);
            e.m_128356_(NBT_F_DAY_VOL, dayVol);
            root.m_128365_(key, e);
            return Math.max(0L, e.m_128454_(NBT_F_VOLUME));
        }

        // The gain is limited to the room left: with room 100 and volume 250, only 100 is added
        // and dayVol reaches the cap.
        long gain = Math.min(volume, room);
        long total = Math.max(0L, e.m_128454_(NBT_F_VOLUME)) + gain;

        e.m_128356_(NBT_F_VOLUME, total);
        e.m_128356_(NBT_F_DAY, day);
        e.m_128356_(NBT_F_DAY_VOL, dayVol + gain);
        root.m_128365_(key, e);
        return total;
    }

    public long reduceFavor(UUID player, float ratio) {
        if (player == null || ratio <= 0) return getFavorVolume(player);

        CompoundTag root = favorRoot();
        String key = player.toString();
        // An unknown player gets 0 and no entry is created.
        if (!root.m_128441_(key)) return 0L;

        CompoundTag e = root.m_128469_(key);
        long cur = Math.max(0L, e.m_128454_(NBT_F_VOLUME));
        // The ratio is clamped to 1 and the cut is rounded up: cur 10 with ratio 0.25 removes
        // ceil(2.5) = 3, leaving 7; any ratio of 1 or more leaves 0.
        long next = Math.max(0L, cur - (long) Math.ceil(cur * Math.min(1.0f, ratio)));

        e.m_128356_(NBT_F_VOLUME, next);
        root.m_128365_(key, e);
        return next;
    }

    public FavorState favorFor(UUID player, List<EtherTraderMenu.Offer> offers) {
        int count = (offers == null) ? 0 : offers.size();
        // Combines the stored volume with the player, this entity's UUID, the offer count and the
        // salt EtherTraderMenu.offersSalt derives from the offers; null offers give a count of 0.
        return FavorState.build(
                getFavorVolume(player),
                player,
                this.m_20148_(),
                count,
                EtherTraderMenu.offersSalt(offers)
        );
    }

    // ---- Persist ----
    private static String kindSuffix(TraderKind kind) {
        // E.g. CHEF gives "_chef".
        return "_" + kind.name().toLowerCase();
    }
    private String nbtSellKeysKey(TraderKind kind) { return NBT_SELL_KEYS_BASE + kindSuffix(kind); }
    private String nbtPricesKey(TraderKind kind)   { return NBT_PRICES_BASE + kindSuffix(kind); }
    private String nbtFixedOffersKey(TraderKind kind) { return NBT_FIXED_OFFERS_BASE + kindSuffix(kind); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stores the kind ordinal so it survives reloads.
        tag.m_128405_(NBT_KIND, this.f_19804_.m_135370_(DATA_KIND));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tags without a kind fall back to the entity type's default; the name is applied
        // afterwards so it matches the loaded kind.
        if (tag.m_128441_(NBT_KIND)) this.f_19804_.m_135381_(DATA_KIND, tag.m_128451_(NBT_KIND));
        else this.f_19804_.m_135381_(DATA_KIND, defaultKind().ordinal());
        applyDefaultNameIfMissing();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        applyDefaultNameIfMissing();
    }

    // ---- Fixed offers generation ----
    public void ensureFixedOffers(ServerLevel level) {
        getOrCreateFixedOffers(level, getTraderKind());
    }

    private List<EtherTraderMenu.Offer> getOrCreateFixedOffers(ServerLevel level, TraderKind kind) {
        CompoundTag data = this.getPersistentData();
        // Uses the level's random source when a level is given, otherwise the entity's own.
        RandomSource r = (level != null) ? level.m_213780_() : this.m_217043_();

        final String KEY_FIXED = nbtFixedOffersKey(kind);
        final String KEY_SELL_KEYS = nbtSellKeysKey(kind);
        final String KEY_PRICES = nbtPricesKey(kind);

        // ---- A) 已生成过：按 PersistentData 恢复 ----
        if (data.m_128441_(KEY_FIXED)) {
            // Once a snapshot exists it is returned as it is, so later changes to the catalog pool
            // or price ranges do not change these offers.
            return loadFixedOffersFromNbt(data.m_128437_(KEY_FIXED, Tag.TAG_COMPOUND));
        }

        // ---- B) 第一次生成：sell pool keys ----
        List<TradeDef.SellToPlayer> sellPool = TradeCatalog.sellPoolFor(kind);
        // A null pool is treated as empty, so no offers are built.
        if (sellPool == null) sellPool = List.of();

        // Prices saved earlier for a key are reused; new ones are written back at the end of this
        // method.
        CompoundTag priceTag = data.m_128469_(KEY_PRICES);

        List<String> chosenKeys = new ArrayList<>();
        if (data.m_128441_(KEY_SELL_KEYS)) {
            ListTag list = data.m_128437_(KEY_SELL_KEYS, Tag.TAG_STRING);
            for (int i = 0; i < list.size(); i++) chosenKeys.add(list.m_128778_(i));
        }

        // ---- 已存 key 全部失效时：清空重抽 ----
        if (!chosenKeys.isEmpty()) {
            boolean anyValid = false;
            for (String k : chosenKeys) {
                if (findSellByKey(sellPool, k) != null) { anyValid = true; break; }
            }
            if (!anyValid) chosenKeys.clear();
        }

        if (chosenKeys.isEmpty()) {
            // E.g. a pool of 3 with a larger MAX_OFFERS gives 3 offers.
            int limit = Math.min(EtherTraderMenu.MAX_OFFERS, sellPool.size());

            ListTag out = new ListTag();
            List<TradeDef.SellToPlayer> tmp = new ArrayList<>(sellPool);

            // Guaranteed keys are taken first, in order, and removed from tmp so the random draw
            // cannot repeat them; keys missing from the pool are skipped.
            for (String must : guaranteedSellKeys(kind)) {
                if (chosenKeys.size() >= limit) break;
                for (int i = 0; i < tmp.size(); i++) {
                    if (must.equals(tmp.get(i).key())) {
                        TradeDef.SellToPlayer pick = tmp.remove(i);
                        chosenKeys.add(pick.key());
                        out.add(StringTag.m_129297_(pick.key()));
                        break;
                    }
                }
            }

            // Draws the remaining picks at random without replacement.
            while (chosenKeys.size() < limit && !tmp.isEmpty()) {
                int idx = r.m_188503_(tmp.size());
                TradeDef.SellToPlayer pick = tmp.remove(idx);
                chosenKeys.add(pick.key());
                out.add(StringTag.m_129297_(pick.key()));
            }

            // Written only when keys were newly drawn.
            data.m_128365_(KEY_SELL_KEYS, out);
        }

        // ---- C) 构建固定卖给玩家 offers（价格持久化）----
        List<EtherTraderMenu.Offer> fixed = new ArrayList<>();
        for (String k : chosenKeys) {
            TradeDef.SellToPlayer sell = findSellByKey(sellPool, k);
            if (sell == null) continue;

            String key = sell.key();
            ItemStack result = sell.result().m_41777_();
            PriceRange range = sell.etherCostRange();

            // A key that carries a book level above 0 turns into a random enchanted book of that
            // level, priced from the book price range instead of the item's own range.
            int bookLv = TradeCatalog.parseBookLvFromKey(key);
            if (bookLv > 0) {
                result = TradeCatalog.makeRandomEnchantedBook(r, bookLv, true);
                range = TradeCatalog.priceForBookLv(bookLv);
            }

            // An existing price for the key wins; otherwise one is rolled from the range and
            // saved, so the price stays stable when the offer is rebuilt.
            int cost = priceTag.m_128441_(key) ? priceTag.m_128451_(key) : range.roll(r);
            priceTag.m_128405_(key, cost);

            fixed.add(new EtherTraderMenu.Offer(result, cost));
            if (fixed.size() >= EtherTraderMenu.MAX_OFFERS) break;
        }

        data.m_128365_(KEY_PRICES, priceTag);

        // 写 offers 快照
        data.m_128365_(KEY_FIXED, saveFixedOffersToNbt(fixed));
        return fixed;
    }

    private static List<String> guaranteedSellKeys(TraderKind kind) {
        // Only BLACKSMITH has guaranteed offers; every other kind draws all of its offers at
        // random.
        if (kind == TraderKind.BLACKSMITH) {
            return List.of("sell:iron_pickaxe", "sell:iron_axe", "sell:iron_shovel", "sell:iron_hoe");
        }
        return List.of();
    }

    private static TradeDef.SellToPlayer findSellByKey(List<TradeDef.SellToPlayer> pool, String key) {
        if (pool == null || key == null) return null;
        for (TradeDef.SellToPlayer s : pool) {
            if (key.equals(s.key())) return s;
        }
        return null;
    }

    private static List<EtherTraderMenu.Offer> loadFixedOffersFromNbt(ListTag list) {
        List<EtherTraderMenu.Offer> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            ItemStack st = ItemStack.m_41712_(t.m_128469_(NBT_O_STACK));
            int price = t.m_128451_(NBT_O_PRICE);
            // Skips empty stacks and non-positive prices and stops at MAX_OFFERS, using the same
            // filter as the save, so the list reads back as it was saved.
            if (!st.m_41619_() && price > 0) {
                out.add(new EtherTraderMenu.Offer(st, price));
                if (out.size() >= EtherTraderMenu.MAX_OFFERS) break;
            }
        }
        return out;
    }

    private static ListTag saveFixedOffersToNbt(List<EtherTraderMenu.Offer> offers) {
        ListTag list = new ListTag();
        if (offers == null) return list;

        for (EtherTraderMenu.Offer o : offers) {
            if (o == null) continue;
            ItemStack st  = o.stack();
            if (st == null || st.m_41619_()) continue;
            int price = o.price();
            if (price <= 0) continue;

            CompoundTag t = new CompoundTag();
            t.m_128365_(NBT_O_STACK, st.m_41739_(new CompoundTag()));
            t.m_128405_(NBT_O_PRICE, price);
            list.add(t);

            if (list.size() >= EtherTraderMenu.MAX_OFFERS) break;
        }
        return list;
    }

    // ---- MerchantOffer：出售 + 收购 ----
    @Override
    protected void m_7604_() {
        // A non-empty cached list is reused; an empty one is rebuilt on each call.
        if (this.f_35261_ != null && !this.f_35261_.isEmpty()) return;
        this.f_35261_ = new MerchantOffers();

        // On the client the list stays empty.
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;

        ServerLevel sl = (ServerLevel) this.m_9236_();
        TraderKind kind = getTraderKind();

        List<EtherTraderMenu.Offer> fixed = getOrCreateFixedOffers(sl, kind);
        for (EtherTraderMenu.Offer o : fixed) {
            // Each fixed offer costs its price in ETHER_1, at least 1, with 9999 uses, no XP and
            // no price multiplier.
            int cost = Math.max(1, o.price());
            ItemStack etherCost = new ItemStack(ModItems.ETHER_1.get(), cost);
            ItemStack result = o.stack().m_41777_();
            this.f_35261_.add(new MerchantOffer(etherCost, result, 9999, 0, 0.0F));
        }

        // Buy offers are rebuilt from the catalog on each rebuild and are not saved on the entity.
        for (TradeDef.BuyFromPlayer buy : TradeCatalog.buyPoolFor(kind)) {
            ItemStack cost = buy.cost().m_41777_();
            int pay = Math.max(1, buy.etherPay());
            ItemStack result = new ItemStack(ModItems.ETHER_1.get(), pay);
            this.f_35261_.add(new MerchantOffer(cost, result, 9999, 0, 0.0F));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client only reports success; the screen is opened by the server.
        if (this.m_9236_().f_46443_) return InteractionResult.SUCCESS;
        if (player instanceof ServerPlayer sp) {

            TraderKind kind = getTraderKind();
            ServerLevel sl = (ServerLevel) sp.m_9236_();
            // Uses the same fixed list as the merchant offers, so the screen and the trades match.
            List<EtherTraderMenu.Offer> uiOffers = getOrCreateFixedOffers(sl, kind);

            // The network id is passed so the client-side menu can find this trader.
            int traderId = this.m_19879_();

            // 用当前 UI offers 生成 favor state（按 offersSalt 绑定）
            FavorState favor = favorFor(sp.m_20148_(), uiOffers);

            // Each open raises the counter, so a matching unfreezeForTradeUI is needed before the
            // trader can move again.
            freezeForTradeUI();

            // The server menu gets the same trader id, kind, offers and favor that are written
            // into the opening buffer for the client.
            NetworkHooks.openScreen(sp, new SimpleMenuProvider(
                    (id, inv, p) -> {
                        EtherTraderMenu menu = new EtherTraderMenu(id, inv);
                        menu.setTraderEntityId(traderId);
                        menu.setKind(kind);
                        menu.setOffers(uiOffers);
                        menu.setFavor(favor);
                        return menu;
                    },
                    this.m_5446_()
            ), buf -> EtherTraderMenu.writeOpeningData(buf, traderId, kind, uiOffers, favor));
        }
        // A player that is not a ServerPlayer gets CONSUME without a screen.
        return InteractionResult.CONSUME;
    }

    @Override
    protected void m_8058_(MerchantOffer offer) { }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returns null, so this trader never produces offspring.
        return null;
    }
}
