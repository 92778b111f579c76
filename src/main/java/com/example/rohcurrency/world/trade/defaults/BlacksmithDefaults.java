/*
 * Builds the default list of items a blacksmith-type trader sells to players: vanilla tools,
 * armor, weapons and utility items first, then entries from other mods, each with a "sell:" key,
 * an ItemStack and a PriceRange. Mod entries go through addSellIfPresent, which relies on findItem
 * and drops any id that does not resolve, so absent items never reach the list. Most mod blocks
 * are gated on ModList.isLoaded. The efn block relies on the registry lookup alone, and the two
 * tipped entries are added unconditionally between mod blocks. Each create() call returns a new
 * list in insertion order and shares no state.
 */
package com.example.rohcurrency.world.trade.defaults;

import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeDef;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlacksmithDefaults {
    private BlacksmithDefaults() {}

    public static List<TradeDef.SellToPlayer> create() {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();

        // Stacks built without a count hold a single item. The only entries with more are the
        // arrow entry (16) and the two f_42738_ entries (8 each); the entries that pass an
        // explicit count pass 1.
        out.add(new TradeDef.SellToPlayer("sell:stone_sword", new ItemStack(Items.f_42425_), new PriceRange(25, 30)));
        out.add(new TradeDef.SellToPlayer("sell:stone_pickaxe", new ItemStack(Items.f_42427_), new PriceRange(25, 30)));
        out.add(new TradeDef.SellToPlayer("sell:stone_axe", new ItemStack(Items.f_42428_), new PriceRange(25, 30)));
        out.add(new TradeDef.SellToPlayer("sell:stone_shovel", new ItemStack(Items.f_42426_), new PriceRange(20, 25)));
        out.add(new TradeDef.SellToPlayer("sell:stone_hoe", new ItemStack(Items.f_42429_), new PriceRange(20, 25)));

        out.add(new TradeDef.SellToPlayer("sell:iron_sword", new ItemStack(Items.f_42383_), new PriceRange(75, 85)));
        out.add(new TradeDef.SellToPlayer("sell:iron_pickaxe", new ItemStack(Items.f_42385_), new PriceRange(80, 100)));
        out.add(new TradeDef.SellToPlayer("sell:iron_axe", new ItemStack(Items.f_42386_), new PriceRange(80, 90)));
        out.add(new TradeDef.SellToPlayer("sell:iron_shovel", new ItemStack(Items.f_42384_), new PriceRange(65, 70)));
        out.add(new TradeDef.SellToPlayer("sell:iron_hoe", new ItemStack(Items.f_42387_), new PriceRange(65, 70)));

        out.add(new TradeDef.SellToPlayer("sell:golden_sword", new ItemStack(Items.f_42430_), new PriceRange(90, 110)));
        out.add(new TradeDef.SellToPlayer("sell:golden_pickaxe", new ItemStack(Items.f_42432_), new PriceRange(90, 110)));
        out.add(new TradeDef.SellToPlayer("sell:golden_axe", new ItemStack(Items.f_42433_), new PriceRange(90, 110)));
        out.add(new TradeDef.SellToPlayer("sell:golden_shovel", new ItemStack(Items.f_42431_), new PriceRange(85, 115)));
        out.add(new TradeDef.SellToPlayer("sell:golden_hoe", new ItemStack(Items.f_42434_), new PriceRange(85, 115)));

        out.add(new TradeDef.SellToPlayer("sell:diamond_sword", new ItemStack(Items.f_42388_), new PriceRange(900, 1100)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_pickaxe", new ItemStack(Items.f_42390_), new PriceRange(900, 1100)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_axe", new ItemStack(Items.f_42391_), new PriceRange(900, 1100)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_shovel", new ItemStack(Items.f_42389_), new PriceRange(850, 1000)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_hoe", new ItemStack(Items.f_42392_), new PriceRange(850, 1000)));

        out.add(new TradeDef.SellToPlayer("sell:netherite_sword", new ItemStack(Items.f_42393_), new PriceRange(2000, 2200)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_pickaxe", new ItemStack(Items.f_42395_), new PriceRange(2000, 2200)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_axe", new ItemStack(Items.f_42396_), new PriceRange(2000, 2200)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_shovel", new ItemStack(Items.f_42394_), new PriceRange(1800, 2300)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_hoe", new ItemStack(Items.f_42397_), new PriceRange(1800, 2300)));

        out.add(new TradeDef.SellToPlayer("sell:netherite_upgrade_template", new ItemStack(Items.f_265918_, 1), new PriceRange(1500, 1900)));

        // In every armor set, including chainmail, the chestplate is priced at or above the other
        // three pieces. For example, leather is 25–30 against 20–25, and netherite is 1300–1500
        // against 959–980.
        out.add(new TradeDef.SellToPlayer("sell:leather_helmet", new ItemStack(Items.f_42407_), new PriceRange(20, 25)));
        out.add(new TradeDef.SellToPlayer("sell:leather_leggings", new ItemStack(Items.f_42462_), new PriceRange(20, 25)));
        out.add(new TradeDef.SellToPlayer("sell:leather_boots", new ItemStack(Items.f_42463_), new PriceRange(20, 25)));
        out.add(new TradeDef.SellToPlayer("sell:leather_chestplate", new ItemStack(Items.f_42408_), new PriceRange(25, 30)));

        out.add(new TradeDef.SellToPlayer("sell:iron_helmet", new ItemStack(Items.f_42468_), new PriceRange(45, 55)));
        out.add(new TradeDef.SellToPlayer("sell:iron_leggings", new ItemStack(Items.f_42470_), new PriceRange(45, 55)));
        out.add(new TradeDef.SellToPlayer("sell:iron_boots", new ItemStack(Items.f_42471_), new PriceRange(45, 55)));
        out.add(new TradeDef.SellToPlayer("sell:iron_chestplate", new ItemStack(Items.f_42469_), new PriceRange(50, 60)));

        out.add(new TradeDef.SellToPlayer("sell:golden_helmet", new ItemStack(Items.f_42476_), new PriceRange(65, 75)));
        out.add(new TradeDef.SellToPlayer("sell:golden_leggings", new ItemStack(Items.f_42478_), new PriceRange(65, 75)));
        out.add(new TradeDef.SellToPlayer("sell:golden_boots", new ItemStack(Items.f_42479_), new PriceRange(65, 75)));
        out.add(new TradeDef.SellToPlayer("sell:golden_chestplate", new ItemStack(Items.f_42477_), new PriceRange(70, 85)));

        out.add(new TradeDef.SellToPlayer("sell:diamond_helmet", new ItemStack(Items.f_42472_), new PriceRange(480, 500)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_leggings", new ItemStack(Items.f_42474_), new PriceRange(480, 500)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_boots", new ItemStack(Items.f_42475_), new PriceRange(480, 500)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_chestplate", new ItemStack(Items.f_42473_), new PriceRange(550, 580)));

        out.add(new TradeDef.SellToPlayer("sell:netherite_helmet", new ItemStack(Items.f_42480_), new PriceRange(959, 980)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_leggings", new ItemStack(Items.f_42482_), new PriceRange(959, 980)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_boots", new ItemStack(Items.f_42483_), new PriceRange(959, 980)));
        out.add(new TradeDef.SellToPlayer("sell:netherite_chestplate", new ItemStack(Items.f_42481_), new PriceRange(1300, 1500)));

        out.add(new TradeDef.SellToPlayer("sell:elytra", new ItemStack(Items.f_42741_, 1), new PriceRange(60000, 70000)));

        out.add(new TradeDef.SellToPlayer("sell:chainmail_helmet", new ItemStack(Items.f_42464_), new PriceRange(144, 180)));
        out.add(new TradeDef.SellToPlayer("sell:chainmail_chestplate", new ItemStack(Items.f_42465_), new PriceRange(216, 264)));
        out.add(new TradeDef.SellToPlayer("sell:chainmail_leggings", new ItemStack(Items.f_42466_), new PriceRange(180, 216)));
        out.add(new TradeDef.SellToPlayer("sell:chainmail_boots", new ItemStack(Items.f_42467_), new PriceRange(144, 180)));
        out.add(new TradeDef.SellToPlayer("sell:shield", new ItemStack(Items.f_42740_), new PriceRange(48, 66)));


        out.add(new TradeDef.SellToPlayer("sell:bow", new ItemStack(Items.f_42411_), new PriceRange(72, 108)));
        out.add(new TradeDef.SellToPlayer("sell:crossbow", new ItemStack(Items.f_42717_), new PriceRange(108, 144)));
        out.add(new TradeDef.SellToPlayer("sell:arrow", new ItemStack(Items.f_42412_, 16), new PriceRange(24, 42)));


        out.add(new TradeDef.SellToPlayer("sell:iron_horse_armor", new ItemStack(Items.f_42651_), new PriceRange(170, 190)));
        out.add(new TradeDef.SellToPlayer("sell:golden_horse_armor", new ItemStack(Items.f_42652_), new PriceRange(280, 320)));
        out.add(new TradeDef.SellToPlayer("sell:diamond_horse_armor", new ItemStack(Items.f_42653_), new PriceRange(800, 880)));

        out.add(new TradeDef.SellToPlayer("sell:flint_and_steel", new ItemStack(Items.f_42409_), new PriceRange(30, 48)));
        out.add(new TradeDef.SellToPlayer("sell:fishing_rod", new ItemStack(Items.f_42523_), new PriceRange(36, 54)));
        out.add(new TradeDef.SellToPlayer("sell:shears", new ItemStack(Items.f_42574_), new PriceRange(36, 48)));


        // Each mod block is entered only when ModList reports that mod id as loaded. Inside it,
        // addSellIfPresent still checks each id, so a loaded mod that lacks one of the listed
        // items loses only that entry.
        if (ModList.get().isLoaded("cataclysm")) {
            addSellIfPresent(out, "sell:cataclysm_black_steel_sword", "cataclysm:black_steel_sword", 1, new PriceRange(1700, 2200));
            addSellIfPresent(out, "sell:cataclysm_khopesh",           "cataclysm:khopesh",           1, new PriceRange(1200, 1800));
            addSellIfPresent(out, "sell:cataclysm_athame",            "cataclysm:athame",            1, new PriceRange(1400, 2000));
        }

        if (ModList.get().isLoaded("epicskills")) {
            addSellIfPresent(out, "sell:epicskills_ability_stone", "epicskills:ability_stone", 1, new PriceRange(400, 700));
        }

        // Trade keys here are written out by hand and use the prefix "japanese_armory" rather than
        // the full namespace, so they cannot be rebuilt from the item id.
        if (ModList.get().isLoaded("epic_knights__japanese_armory")) {
            addSellIfPresent(out, "sell:japanese_armory_onimask_helmet",       "epic_knights__japanese_armory:onimask_helmet",       1, new PriceRange(800, 900));
            addSellIfPresent(out, "sell:japanese_armory_hannya_helmet",        "epic_knights__japanese_armory:hannya_helmet",        1, new PriceRange(800, 900));
            addSellIfPresent(out, "sell:japanese_armory_samurai_helmet",       "epic_knights__japanese_armory:samurai_helmet",       1, new PriceRange(800, 900));
            addSellIfPresent(out, "sell:japanese_armory_samurai_chestplate",   "epic_knights__japanese_armory:samurai_chestplate",   1, new PriceRange(1100, 1300));
            addSellIfPresent(out, "sell:japanese_armory_samurai_leggings",     "epic_knights__japanese_armory:samurai_leggings",     1, new PriceRange(900, 1100));
            addSellIfPresent(out, "sell:japanese_armory_samurai_boots",        "epic_knights__japanese_armory:samurai_boots",        1, new PriceRange(700, 800));
        }

        // Each path produces both the id and the key: "ice_staff" gives id
        // "irons_spellbooks:ice_staff" and key "sell:irons_spellbooks_ice_staff". All five staffs
        // share the one 2200–2500 range.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            String ns = "irons_spellbooks";

            String[] staffs = new String[] {
                    "graybeard_staff",
                    "ice_staff",
                    "lightning_rod",
                    "artificer_cane",
                    "pyrium_staff"
            };

            PriceRange staffPrice = new PriceRange(2200, 2500);

            for (String path : staffs) {
                String itemId = ns + ":" + path;
                String key = "sell:" + ns + "_" + path;
                addSellIfPresent(out, key, itemId, 1, staffPrice);
            }
        }

        if (ModList.get().isLoaded("epicfight_awaken")) {
            addSellIfPresent(out,
                    "sell:epicfight_awaken_darknight_pursuiters",
                    "epicfight_awaken:darknight_pursuiters",
                    1,
                    new PriceRange(50000, 60000));
        }

        // No ModList check guards this block, so each of the twelve ids is attempted and kept only
        // if findItem resolves it. Any failure during the lookup is swallowed there, so the block
        // cannot abort create().
        PriceRange efnPrice = new PriceRange(60000, 95000);
        String[] efnItems = new String[] {
                "efn:co_tachi",
                "efn:exsiliumgladius",
                "efn:hf_murasama",
                "efn:kusabimaru",
                "efn:fire_exsiliumgladius",
                "efn:meen_spear",
                "efn:crescent_moon",
                "efn:thornwheel",
                "efn:ruinsgreatsword",
                "efn:nf_shortsword",
                "efn:nf_claw",
                "efn:crimson_moon"
        };

        for (String itemId : efnItems) {
            // Replacing the single ':' gives the key, so "efn:co_tachi" becomes
            // "sell:efn_co_tachi". The key stays unique as long as the ids in the array are
            // unique.
            String key = "sell:" + itemId.replace(':', '_');
            addSellIfPresent(out, key, itemId, 1, efnPrice);
        }
        // This epicclassmod block comes after the efn loop, so its two entries land after any efn
        // entries in the returned list.
        if (ModList.get().isLoaded("epicclassmod")) {
            addSellIfPresent(out, "sell:epicclassmod_paladin_longsword",
                    "epicclassmod:paladin_longsword", 1,
                    new PriceRange(5500, 6400));

            addSellIfPresent(out, "sell:epicclassmod_horn_hat",
                    "epicclassmod:horn_hat", 1,
                    new PriceRange(9500, 10500));
        }

        // These two f_42738_ entries are added whether or not any mod is loaded. Each is a stack
        // of 8 passed through PotionUtils.m_43549_, and the two differ only in the Potions
        // constant, key and price.
        out.add(new TradeDef.SellToPlayer(
                "sell:tipped_arrow_common",
                PotionUtils.m_43549_(new ItemStack(Items.f_42738_, 8), Potions.f_43584_),
                new PriceRange(180, 260)
        ));

        out.add(new TradeDef.SellToPlayer(
                "sell:tipped_arrow_rare",
                PotionUtils.m_43549_(new ItemStack(Items.f_42738_, 8), Potions.f_43583_),
                new PriceRange(350, 650)
        ));

        // Tries all 25 tier and type combinations. For example, tier "iron" and type "tachi" give
        // id "epicfight:iron_tachi", key "sell:epicfight_iron_tachi" and price 190–220.
        // Combinations that do not resolve in the registry are dropped by addSellIfPresent.
        if (ModList.get().isLoaded("epicfight")) {
            String[] tiers = new String[] { "stone", "iron", "golden", "diamond", "netherite" };
            String[] types = new String[] { "dagger", "longsword", "tachi", "spear", "greatsword" };

            for (String tier : tiers) {
                for (String type : types) {
                    String itemId = "epicfight:" + tier + "_" + type;
                    String key = "sell:epicfight_" + tier + "_" + type;

                    PriceRange price;
                    // The price depends on the tier alone, so all five types in a tier share one
                    // range. The default branch repeats the stone range and is reached only by a
                    // tier added to the array without its own case.
                    switch (tier) {
                        case "stone" -> price = new PriceRange(50, 70);
                        case "iron" -> price = new PriceRange(190, 220);
                        case "golden" -> price = new PriceRange(210, 220);
                        case "diamond" -> price = new PriceRange(1150, 1350);
                        case "netherite" -> price = new PriceRange(2700, 2900);
                        default -> price = new PriceRange(50, 70);
                    }

                    addSellIfPresent(out, key, itemId, 1, price);
                }
            }
        }

        return out;
    }

    /**
     * Unlike the vanilla entries, which are added directly, this path skips any id that findItem
     * cannot resolve. The count sets the stack size and is 1 at every call above.
     */
    private static void addSellIfPresent(List<TradeDef.SellToPlayer> out, String key, String itemId, int count, PriceRange price) {
        Item it = findItem(itemId);
        if (it == null) return;
        out.add(new TradeDef.SellToPlayer(key, new ItemStack(it, count), price));
    }

    /**
     * Returns null in three cases: a registry miss, a result equal to Items.f_41852_, or any
     * exception thrown while building the ResourceLocation or looking it up. Callers therefore
     * need only a null check, and a malformed id string yields null instead of aborting the whole
     * list.
     */
    private static Item findItem(String id) {
        try {
            Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (it == null || it == Items.f_41852_) return null;
            return it;
        } catch (Exception ignored) {
            return null;
        }
    }
}
