/*
 * Supplies the default list of items the trade system buys from players, plus a separate price
 * formula for enchanted books. Each entry is a TradeDef.BuyFromPlayer built from a key starting
 * with "buy:", an ItemStack and an integer pay amount. create() builds a fresh list on every call:
 * the fixed entries come first in source order, then one entry per item in the musicDiscs array
 * whose registry key resolves, and finally the epicclassmod entries. Those last entries are added
 * only when that mod is loaded, through addBuyIfPresent, and only for ids that resolve in the
 * Forge item registry. computeEnchantedBookPay does not depend on create() and reads only the
 * static pay constants. It turns a stack's stored enchantment list into a level-tiered price with
 * a bonus for each extra enchantment, and no mutable state is kept between calls.
 */
package com.example.rohcurrency.world.trade.defaults.buy;

import com.example.rohcurrency.world.trade.TradeDef;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla + Epic Classes default BUY entries. */
public final class BuyDefaultsResources {
    /**
     * Private and empty so that the class, which holds only static defaults and helpers, is never
     * instantiated.
     */
    private BuyDefaultsResources() {}

    /**
     * Pay tiers for computeEnchantedBookPay, chosen by the book's highest counted enchantment
     * level. ENCH_BOOK_LVL1_PAY also prices the fixed buy:enchanted_book entry in create().
     */
    public static final int ENCH_BOOK_LVL1_PAY = 90;
    public static final int ENCH_BOOK_LVL2_PAY = 170;
    public static final int ENCH_BOOK_LVL3_PAY = 260;
    public static final int ENCH_BOOK_LVL4_PAY = 360;
    public static final int ENCH_BOOK_LVL5_PAY = 480;

    /**
     * Added once for each counted enchantment beyond the first, on top of the level tier.
     */
    public static final int ENCH_BOOK_EXTRA_ENCHANT_BONUS = 25;

    // Index by max enchant level (clamped to 1..5); lvl0 unused.
    private static final int[] ENCH_BOOK_PAY_BY_LVL = {
            0,
            ENCH_BOOK_LVL1_PAY,
            ENCH_BOOK_LVL2_PAY,
            ENCH_BOOK_LVL3_PAY,
            ENCH_BOOK_LVL4_PAY,
            ENCH_BOOK_LVL5_PAY
    };

    /** Price an enchanted book by highest enchant level and number of enchantments. */
    public static int computeEnchantedBookPay(ItemStack stack) {
        // Returns 0 for a null stack, when m_41619_ reports true, or when m_150930_ says the stack
        // is not Items.f_42690_. That is the same item the buy:enchanted_book entry in create()
        // uses. The null check must come first because the other two calls dereference stack.
        if (stack == null || stack.m_41619_() || !stack.m_150930_(Items.f_42690_)) return 0;

        // The enchantment list is read through EnchantedBookItem.m_41163_. A null or empty list
        // yields 0, so such a stack pays nothing here even though create() still lists a
        // fixed-price entry for that item.
        ListTag list = EnchantedBookItem.m_41163_(stack);
        if (list == null || list.isEmpty()) return 0;

        // maxLvl starts at 1, not 0, so the tier lookup can never reach index 0 even before
        // clamping. enchCount counts only the entries that pass the level check below.
        int maxLvl = 1;
        int enchCount = 0;

        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            int lvl = t.m_128448_("lvl");
            // Entries whose "lvl" value is zero or negative are skipped entirely: they neither
            // raise maxLvl nor add to enchCount, so they earn no bonus.
            if (lvl <= 0) continue;
            enchCount++;
            maxLvl = Math.max(maxLvl, lvl);
        }

        // If every entry was skipped, the book pays 0 rather than the level-1 tier, even though
        // maxLvl still holds its starting value of 1.
        if (enchCount <= 0) return 0;

        // Levels above 5 are clamped into the table, e.g. a single entry at level 7 gives idx 5
        // and a base of 480. The lower bound of 1 keeps unused index 0 out of reach.
        int idx = Math.max(1, Math.min(5, maxLvl));
        int base = ENCH_BOOK_PAY_BY_LVL[idx];
        // Each counted enchantment after the first adds 25: three counted entries give (3 - 1) *
        // 25 = 50, and a single entry gives 0.
        int bonus = Math.max(0, enchCount - 1) * ENCH_BOOK_EXTRA_ENCHANT_BONUS;
        // Worked example: entries at levels 3 and 1 give maxLvl 3 and enchCount 2, so base 260
        // plus bonus 25 means the book pays 285.
        return base + bonus;
    }

    /**
     * Builds a new ArrayList on each call, with new ItemStacks, so a caller changing the result
     * does not affect later calls. The entries appear in the order they are added. The single
     * enchanted book entry carries the flat ENCH_BOOK_LVL1_PAY, while computeEnchantedBookPay
     * computes a separate tiered figure from a given book stack.
     */
    public static List<TradeDef.BuyFromPlayer> create() {
        List<TradeDef.BuyFromPlayer> out = new ArrayList<>();

        // === BASIC UNCOMMON/RESOURCES ===
        out.add(new TradeDef.BuyFromPlayer("buy:coal", new ItemStack(Items.f_42413_, 1), 1));
        // Each BuyFromPlayer takes a key, an ItemStack giving item and count, and the pay amount.
        // The pay goes in the same position that addBuyIfPresent fills with etherPay.
        out.add(new TradeDef.BuyFromPlayer("buy:copper", new ItemStack(Items.f_151052_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:iron", new ItemStack(Items.f_42416_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:gold", new ItemStack(Items.f_42417_, 1), 7));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond", new ItemStack(Items.f_42415_, 1), 30));
        out.add(new TradeDef.BuyFromPlayer("buy:lapis", new ItemStack(Items.f_42534_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:redstone", new ItemStack(Items.f_42451_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_scrap", new ItemStack(Items.f_42419_, 1), 25));
        out.add(new TradeDef.BuyFromPlayer("buy:ancient_debris", new ItemStack(Items.f_42792_, 1), 70));
        out.add(new TradeDef.BuyFromPlayer("buy:emerald", new ItemStack(Items.f_42616_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_ingot", new ItemStack(Items.f_42418_, 1), 200));

        // === COMMON MOB DROPS ===
        out.add(new TradeDef.BuyFromPlayer("buy:rotten_flesh", new ItemStack(Items.f_42583_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:bone", new ItemStack(Items.f_42500_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:string", new ItemStack(Items.f_42401_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:spider_eye", new ItemStack(Items.f_42591_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:gunpowder", new ItemStack(Items.f_42403_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:slime_ball", new ItemStack(Items.f_42518_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:ender_pearl", new ItemStack(Items.f_42584_, 1), 6));
        out.add(new TradeDef.BuyFromPlayer("buy:blaze_rod", new ItemStack(Items.f_42585_, 1), 10));
        out.add(new TradeDef.BuyFromPlayer("buy:fire_charge", new ItemStack(Items.f_42613_, 1), 10));
        out.add(new TradeDef.BuyFromPlayer("buy:ghast_tear", new ItemStack(Items.f_42586_, 1), 17));
        out.add(new TradeDef.BuyFromPlayer("buy:magma_cream", new ItemStack(Items.f_42542_, 1), 12));
        out.add(new TradeDef.BuyFromPlayer("buy:leather", new ItemStack(Items.f_42454_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:feather", new ItemStack(Items.f_42402_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:ink_sac", new ItemStack(Items.f_42532_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:glow_ink_sac", new ItemStack(Items.f_151056_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:rabbit_foot", new ItemStack(Items.f_42648_, 1), 10));
        out.add(new TradeDef.BuyFromPlayer("buy:phantom_membrane", new ItemStack(Items.f_42714_, 1), 8));
        out.add(new TradeDef.BuyFromPlayer("buy:prismarine_shard", new ItemStack(Items.f_42695_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:prismarine_crystals", new ItemStack(Items.f_42696_, 1), 8));
        out.add(new TradeDef.BuyFromPlayer("buy:nautilus_shell", new ItemStack(Items.f_42715_, 1), 14));
        out.add(new TradeDef.BuyFromPlayer("buy:shulker_shell", new ItemStack(Items.f_42748_, 1), 55));
        out.add(new TradeDef.BuyFromPlayer("buy:echo_shard", new ItemStack(Items.f_220224_, 1), 90));

        // === HEAVY HITTERS ===
        out.add(new TradeDef.BuyFromPlayer("buy:nether_star", new ItemStack(Items.f_42686_, 1), 2000));
        out.add(new TradeDef.BuyFromPlayer("buy:elytra", new ItemStack(Items.f_42741_, 1), 900));
        out.add(new TradeDef.BuyFromPlayer("buy:enchanted_golden_apple", new ItemStack(Items.f_42437_, 1), 250));
        out.add(new TradeDef.BuyFromPlayer("buy:dragon_head", new ItemStack(Items.f_42683_, 1), 850));
        out.add(new TradeDef.BuyFromPlayer("buy:totem_of_undying", new ItemStack(Items.f_42747_, 1), 420));
        out.add(new TradeDef.BuyFromPlayer("buy:trident", new ItemStack(Items.f_42713_, 1), 240));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_upgrade_template", new ItemStack(Items.f_265918_, 1), 560));

        // === ENCHANTED BOOK FALLBACK (base price) ===
        out.add(new TradeDef.BuyFromPlayer("buy:enchanted_book", new ItemStack(Items.f_42690_, 1), ENCH_BOOK_LVL1_PAY));

        // ============================================================
        // EXTRA UNCOMMON SHARDS
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:flint", new ItemStack(Items.f_42484_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:wheat", new ItemStack(Items.f_42405_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:egg", new ItemStack(Items.f_42521_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:honeycomb", new ItemStack(Items.f_42784_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:clay_ball", new ItemStack(Items.f_42461_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:bowl", new ItemStack(Items.f_42399_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:brick", new ItemStack(Items.f_42460_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:paper", new ItemStack(Items.f_42516_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:book", new ItemStack(Items.f_42517_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:firework_rocket", new ItemStack(Items.f_42688_, 1), 4));

        // ============================================================
        // ARMOR (VANILLA)
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:leather_helmet", new ItemStack(Items.f_42407_, 1), 6));
        out.add(new TradeDef.BuyFromPlayer("buy:leather_chestplate", new ItemStack(Items.f_42408_, 1), 8));
        out.add(new TradeDef.BuyFromPlayer("buy:leather_leggings", new ItemStack(Items.f_42462_, 1), 6));
        out.add(new TradeDef.BuyFromPlayer("buy:leather_boots", new ItemStack(Items.f_42463_, 1), 5));

        out.add(new TradeDef.BuyFromPlayer("buy:iron_helmet", new ItemStack(Items.f_42468_, 1), 11));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_chestplate", new ItemStack(Items.f_42469_, 1), 13));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_leggings", new ItemStack(Items.f_42470_, 1), 10));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_boots", new ItemStack(Items.f_42471_, 1), 9));

        out.add(new TradeDef.BuyFromPlayer("buy:golden_helmet", new ItemStack(Items.f_42476_, 1), 13));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_chestplate", new ItemStack(Items.f_42477_, 1), 16));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_leggings", new ItemStack(Items.f_42478_, 1), 12));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_boots", new ItemStack(Items.f_42479_, 1), 10));

        out.add(new TradeDef.BuyFromPlayer("buy:diamond_helmet", new ItemStack(Items.f_42472_, 1), 120));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_chestplate", new ItemStack(Items.f_42473_, 1), 160));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_leggings", new ItemStack(Items.f_42474_, 1), 140));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_boots", new ItemStack(Items.f_42475_, 1), 110));

        out.add(new TradeDef.BuyFromPlayer("buy:netherite_helmet", new ItemStack(Items.f_42480_, 1), 500));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_chestplate", new ItemStack(Items.f_42481_, 1), 650));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_leggings", new ItemStack(Items.f_42482_, 1), 520));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_boots", new ItemStack(Items.f_42483_, 1), 510));

        // ============================================================
        // TOOLS / WEAPONS (VANILLA)
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:stone_sword", new ItemStack(Items.f_42425_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:stone_pickaxe", new ItemStack(Items.f_42427_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:stone_axe", new ItemStack(Items.f_42428_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:stone_shovel", new ItemStack(Items.f_42426_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:stone_hoe", new ItemStack(Items.f_42429_, 1), 2));

        out.add(new TradeDef.BuyFromPlayer("buy:iron_sword", new ItemStack(Items.f_42383_, 1), 14));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_pickaxe", new ItemStack(Items.f_42385_, 1), 14));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_axe", new ItemStack(Items.f_42386_, 1), 14));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_shovel", new ItemStack(Items.f_42384_, 1), 12));
        out.add(new TradeDef.BuyFromPlayer("buy:iron_hoe", new ItemStack(Items.f_42387_, 1), 11));

        out.add(new TradeDef.BuyFromPlayer("buy:golden_sword", new ItemStack(Items.f_42430_, 1), 22));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_pickaxe", new ItemStack(Items.f_42432_, 1), 22));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_axe", new ItemStack(Items.f_42433_, 1), 22));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_shovel", new ItemStack(Items.f_42431_, 1), 21));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_hoe", new ItemStack(Items.f_42434_, 1), 20));

        out.add(new TradeDef.BuyFromPlayer("buy:diamond_sword", new ItemStack(Items.f_42388_, 1), 250));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_pickaxe", new ItemStack(Items.f_42390_, 1), 250));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_axe", new ItemStack(Items.f_42391_, 1), 250));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_shovel", new ItemStack(Items.f_42389_, 1), 220));
        out.add(new TradeDef.BuyFromPlayer("buy:diamond_hoe", new ItemStack(Items.f_42392_, 1), 210));

        out.add(new TradeDef.BuyFromPlayer("buy:netherite_sword", new ItemStack(Items.f_42393_, 1), 500));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_pickaxe", new ItemStack(Items.f_42395_, 1), 500));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_axe", new ItemStack(Items.f_42396_, 1), 520));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_shovel", new ItemStack(Items.f_42394_, 1), 480));
        out.add(new TradeDef.BuyFromPlayer("buy:netherite_hoe", new ItemStack(Items.f_42397_, 1), 470));

        // ============================================================
        // FOOD / PLANTS / COOKABLES (VANILLA)
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:carrot", new ItemStack(Items.f_42619_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:potato", new ItemStack(Items.f_42620_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:beetroot", new ItemStack(Items.f_42732_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:sugar_cane", new ItemStack(Items.f_41909_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:bamboo", new ItemStack(Items.f_41911_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cactus", new ItemStack(Items.f_41982_, 3), 1));

        out.add(new TradeDef.BuyFromPlayer("buy:cooked_beef", new ItemStack(Items.f_42580_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_porkchop", new ItemStack(Items.f_42486_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_chicken", new ItemStack(Items.f_42582_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_mutton", new ItemStack(Items.f_42659_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_rabbit", new ItemStack(Items.f_42698_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_cod", new ItemStack(Items.f_42530_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cooked_salmon", new ItemStack(Items.f_42531_, 1), 1));

        // Stack counts differ among entries that share a pay of 1: the cooked entries above use 1,
        // these fish use 2, and the cookie entry below uses 8. So the count given to ItemStack is
        // part of each entry alongside its pay.
        out.add(new TradeDef.BuyFromPlayer("buy:cod_raw", new ItemStack(Items.f_42526_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:salmon_raw", new ItemStack(Items.f_42527_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:tropical_fish", new ItemStack(Items.f_42528_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:pufferfish", new ItemStack(Items.f_42529_, 2), 1));

        out.add(new TradeDef.BuyFromPlayer("buy:baked_potato", new ItemStack(Items.f_42674_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:bread", new ItemStack(Items.f_42406_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cookie", new ItemStack(Items.f_42572_, 8), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:pumpkin_pie", new ItemStack(Items.f_42687_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:mushroom_stew", new ItemStack(Items.f_42400_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:rabbit_stew", new ItemStack(Items.f_42699_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:beetroot_soup", new ItemStack(Items.f_42734_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:suspicious_stew", new ItemStack(Items.f_42718_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:honey_bottle", new ItemStack(Items.f_42787_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_carrot", new ItemStack(Items.f_42677_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:golden_apple", new ItemStack(Items.f_42436_, 1), 10));

        // ============================================================
        // BASIC SMITHING / BREWING / NETHER
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:quartz", new ItemStack(Items.f_42692_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:nether_wart", new ItemStack(Items.f_42588_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:raw_iron", new ItemStack(Items.f_151050_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:raw_gold", new ItemStack(Items.f_151053_, 1), 5));
        out.add(new TradeDef.BuyFromPlayer("buy:raw_copper", new ItemStack(Items.f_151051_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:glowstone_dust", new ItemStack(Items.f_42525_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:blaze_powder", new ItemStack(Items.f_42593_, 1), 4));
        out.add(new TradeDef.BuyFromPlayer("buy:crying_obsidian", new ItemStack(Items.f_42754_, 1), 8));
        out.add(new TradeDef.BuyFromPlayer("buy:obsidian", new ItemStack(Items.f_41999_, 1), 2));

        // ============================================================
        // UTILITY / MISC
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:name_tag", new ItemStack(Items.f_42656_, 1), 40));
        out.add(new TradeDef.BuyFromPlayer("buy:saddle", new ItemStack(Items.f_42450_, 1), 55));
        out.add(new TradeDef.BuyFromPlayer("buy:lead", new ItemStack(Items.f_42655_, 1), 16));
        // The _bulk suffix is only part of the key string, and the ItemStack count is what this
        // entry actually holds. Here that is 3 items for a pay of 1, while the hay_block entry on
        // the next line holds 1 item for a pay of 3.
        out.add(new TradeDef.BuyFromPlayer("buy:sugar_bulk", new ItemStack(Items.f_42501_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:hay_block", new ItemStack(Items.f_42129_, 1), 3));
        out.add(new TradeDef.BuyFromPlayer("buy:pumpkin", new ItemStack(Items.f_42046_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:melon_slice_bulk", new ItemStack(Items.f_42575_, 2), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:cocoa_beans_bulk", new ItemStack(Items.f_42533_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:kelp_bulk", new ItemStack(Items.f_41910_, 8), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:dried_kelp_block", new ItemStack(Items.f_42515_, 1), 2));
        out.add(new TradeDef.BuyFromPlayer("buy:scaffolding_bulk", new ItemStack(Items.f_42340_, 8), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:white_wool_bulk", new ItemStack(Items.f_41870_, 3), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:amethyst_shard", new ItemStack(Items.f_151049_, 1), 2));

        // ============================================================
        // RARE DROPS / TRADABLES (VANILLA)
        // ============================================================
        out.add(new TradeDef.BuyFromPlayer("buy:scute", new ItemStack(Items.f_42355_, 1), 15));
        out.add(new TradeDef.BuyFromPlayer("buy:rabbit_hide", new ItemStack(Items.f_42649_, 1), 1));
        out.add(new TradeDef.BuyFromPlayer("buy:sponge", new ItemStack(Items.f_41902_, 1), 30));
        out.add(new TradeDef.BuyFromPlayer("buy:heart_of_the_sea", new ItemStack(Items.f_42716_, 1), 200));
        out.add(new TradeDef.BuyFromPlayer("buy:wither_rose", new ItemStack(Items.f_41951_, 1), 25));
        out.add(new TradeDef.BuyFromPlayer("buy:wither_skeleton_skull", new ItemStack(Items.f_42679_, 1), 450));
        out.add(new TradeDef.BuyFromPlayer("buy:skeleton_skull", new ItemStack(Items.f_42678_, 1), 100));
        out.add(new TradeDef.BuyFromPlayer("buy:zombie_head", new ItemStack(Items.f_42681_, 1), 100));
        out.add(new TradeDef.BuyFromPlayer("buy:creeper_head", new ItemStack(Items.f_42682_, 1), 100));

        // ============================================================
        // MUSIC DISCS
        // ============================================================
        Item[] musicDiscs = new Item[]{
                Items.f_42752_,
                Items.f_42701_,
                Items.f_42702_,
                Items.f_42703_,
                Items.f_42704_,
                Items.f_42705_,
                Items.f_42706_,
                Items.f_42707_,
                Items.f_42708_,
                Items.f_42709_,
                Items.f_42710_,
                Items.f_42711_,
                Items.f_186363_,
                Items.f_220217_,
                Items.f_42712_,
                Items.f_283830_
        };

        // Entry key is derived from each disc's registry path
        for (Item disc : musicDiscs) {
            // ForgeRegistries.ITEMS.getKey returns null for an item it holds no key for. Such an
            // item is left out silently instead of being added with a key built from null.
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(disc);
            if (id != null) {
                // Every disc pays a flat 80. If the string returned by m_135815_ were p, the key
                // would be "buy:" followed by p, with no namespace part, which matches the form of
                // the literal keys above.
                out.add(new TradeDef.BuyFromPlayer("buy:" + id.m_135815_(), new ItemStack(disc, 1), 80));
            }
        }

        // ============================================================
        // EPIC CLASSES EXTRAS (if installed)
        // ============================================================
        if (ModList.get().isLoaded("epicclassmod")) {
            // Equipment
            addBuyIfPresent(out, "buy:epicclassmod_paladin_longsword", "epicclassmod:paladin_longsword", 1, 3300);
            // These calls run only when ModList reports epicclassmod as loaded. Each call also
            // looks its item up in the registry, so an id that the installed mod lacks is skipped
            // rather than failing the whole list.
            addBuyIfPresent(out, "buy:epicclassmod_horn_hat", "epicclassmod:horn_hat", 1, 5700);
            addBuyIfPresent(out, "buy:epicclassmod_holy_staff", "epicclassmod:holy_staff", 1, 3120);
            addBuyIfPresent(out, "buy:epicclassmod_elder_stag_staff", "epicclassmod:elder_stag_staff", 1, 3120);

            // Crafting materials / consumables
            addBuyIfPresent(out, "buy:epicclassmod_manalith", "epicclassmod:manalith", 1, 72);
            addBuyIfPresent(out, "buy:epicclassmod_life_powder", "epicclassmod:life_powder", 1, 27);
            addBuyIfPresent(out, "buy:epicclassmod_job_change_ticket", "epicclassmod:job_change_ticket", 1, 1800);

            // The three elenia entries pay 18, 42 and 108. Every epicclassmod entry in this block
            // uses a stack count of 1.
            addBuyIfPresent(out, "buy:epicclassmod_elenia_low", "epicclassmod:elenia_low", 1, 18);
            addBuyIfPresent(out, "buy:epicclassmod_elenia_mid", "epicclassmod:elenia_mid", 1, 42);
            addBuyIfPresent(out, "buy:epicclassmod_elenia_high", "epicclassmod:elenia_high", 1, 108);

            // Spell scrolls
            String[] commonScrolls = new String[]{
                    "spell_scroll_taunt",
                    "spell_scroll_flame_volley",
                    "spell_scroll_ice_volley",
                    "spell_scroll_poison_volley",
                    "spell_scroll_summon",
                    "spell_scroll_heal",
                    "spell_scroll_purify",
                    "spell_scroll_aqua_lung"
            };
            // Key and item id are built from the same path: "spell_scroll_heal" becomes key
            // "buy:epicclassmod_spell_scroll_heal" and item id "epicclassmod:spell_scroll_heal".
            // All eight paths in this array pay 780.
            for (String path : commonScrolls) {
                addBuyIfPresent(out, "buy:epicclassmod_" + path, "epicclassmod:" + path, 1, 780);
            }

            String[] rareScrolls = new String[]{
                    "spell_scroll_upheaval",
                    "spell_scroll_guardian_ward",
                    "spell_scroll_magic_shield",
                    "spell_scroll_shadowmeld"
            };
            // The four paths in rareScrolls follow the same key and id pattern, at 1680 each.
            for (String path : rareScrolls) {
                addBuyIfPresent(out, "buy:epicclassmod_" + path, "epicclassmod:" + path, 1, 1680);
            }

            // The polymorph scroll stands on its own at 2520, above both scroll arrays.
            addBuyIfPresent(out, "buy:epicclassmod_spell_scroll_polymorph", "epicclassmod:spell_scroll_polymorph", 1, 2520);
        }

        // The list holds the fixed entries first, then the resolved discs, then whatever
        // epicclassmod entries resolved, in that order.
        return out;
    }

    /**
     * Adds one entry only when itemId resolves to a registered item. The key, count and etherPay
     * are passed through unchanged; otherwise nothing is added and nothing is reported.
     */
    private static void addBuyIfPresent(List<TradeDef.BuyFromPlayer> out, String key, String itemId, int count, int etherPay) {
        // The ResourceLocation constructor throws on an id with characters it does not accept, so
        // a malformed itemId escapes as an exception instead of being skipped. Every id passed in
        // create() is lowercase with a single colon.
        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        // A lookup result that is null or equal to Items.f_41852_ is treated as absent, so no
        // entry is added for that id.
        if (it == null || it == Items.f_41852_) return;
        // The stack is built with the caller's count, and each call in create() passes 1.
        out.add(new TradeDef.BuyFromPlayer(key, new ItemStack(it, count), etherPay));
    }
}
