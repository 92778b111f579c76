/*
 * Builds the default list of items an alchemist-type trader sells to players, each pairing a
 * unique "sell:" key with an ItemStack and a PriceRange. create() first appends a fixed block of
 * vanilla entries. It then adds entries for two other mods, but only when ModList reports that mod
 * as loaded and only for items that resolve in the Forge item registry. The irons_spellbooks
 * entries are found by scanning every registered item key, while the epicclassmod entries come
 * from hard-coded ids passed through addSellIfPresent. Each call builds and returns a fresh
 * ArrayList in insertion order and keeps no state between calls.
 */
package com.example.rohcurrency.world.trade.defaults;

import com.example.rohcurrency.world.trade.PriceRange;
import com.example.rohcurrency.world.trade.TradeCatalog;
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

public final class AlchemistDefaults {
    private AlchemistDefaults() {}

    /**
     * Nothing is cached: every call re-reads ModList and the item registry and returns a new
     * mutable list that the caller owns, with vanilla entries first and mod entries after.
     */
    public static List<TradeDef.SellToPlayer> create() {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();

        // The ten entries below pass a one-item stack through PotionUtils.m_43549_ with a Potions
        // constant. The same five constants are applied to Items.f_42589_ here and to
        // Items.f_42736_ in the next block. For every constant the second block is priced higher,
        // for example 200–320 here against 340–540 for f_43623_.
        out.add(new TradeDef.SellToPlayer("sell:potion_healing", PotionUtils.m_43549_(new ItemStack(Items.f_42589_, 1), Potions.f_43623_), new PriceRange(200, 320)));
        out.add(new TradeDef.SellToPlayer("sell:potion_regeneration", PotionUtils.m_43549_(new ItemStack(Items.f_42589_, 1), Potions.f_43587_), new PriceRange(180, 260)));
        out.add(new TradeDef.SellToPlayer("sell:potion_fire_resistance", PotionUtils.m_43549_(new ItemStack(Items.f_42589_, 1), Potions.f_43610_), new PriceRange(240, 420)));
        out.add(new TradeDef.SellToPlayer("sell:potion_swiftness", PotionUtils.m_43549_(new ItemStack(Items.f_42589_, 1), Potions.f_43612_), new PriceRange(180, 300)));
        out.add(new TradeDef.SellToPlayer("sell:potion_water_breathing", PotionUtils.m_43549_(new ItemStack(Items.f_42589_, 1), Potions.f_43621_), new PriceRange(220, 380)));

        out.add(new TradeDef.SellToPlayer("sell:splash_potion_healing", PotionUtils.m_43549_(new ItemStack(Items.f_42736_, 1), Potions.f_43623_), new PriceRange(340, 540)));
        out.add(new TradeDef.SellToPlayer("sell:splash_potion_regeneration", PotionUtils.m_43549_(new ItemStack(Items.f_42736_, 1), Potions.f_43587_), new PriceRange(300, 440)));
        out.add(new TradeDef.SellToPlayer("sell:splash_potion_fire_resistance", PotionUtils.m_43549_(new ItemStack(Items.f_42736_, 1), Potions.f_43610_), new PriceRange(400, 700)));
        out.add(new TradeDef.SellToPlayer("sell:splash_potion_swiftness", PotionUtils.m_43549_(new ItemStack(Items.f_42736_, 1), Potions.f_43612_), new PriceRange(300, 500)));
        out.add(new TradeDef.SellToPlayer("sell:splash_potion_water_breathing", PotionUtils.m_43549_(new ItemStack(Items.f_42736_, 1), Potions.f_43621_), new PriceRange(370, 640)));

        out.add(new TradeDef.SellToPlayer("sell:experience_bottle", new ItemStack(Items.f_42612_, 1), new PriceRange(48, 84)));

        out.add(new TradeDef.SellToPlayer("sell:brewing_stand", new ItemStack(Items.f_42543_, 1), new PriceRange(96, 144)));
        out.add(new TradeDef.SellToPlayer("sell:cauldron", new ItemStack(Items.f_42544_, 1), new PriceRange(72, 108)));

        out.add(new TradeDef.SellToPlayer("sell:fermented_spider_eye", new ItemStack(Items.f_42592_, 1), new PriceRange(24, 42)));
        out.add(new TradeDef.SellToPlayer("sell:glistering_melon_slice", new ItemStack(Items.f_42546_, 1), new PriceRange(30, 54)));
        out.add(new TradeDef.SellToPlayer("sell:dragon_breath", new ItemStack(Items.f_42735_, 1), new PriceRange(240, 420)));
        out.add(new TradeDef.SellToPlayer("sell:ender_eye", new ItemStack(Items.f_42545_, 1), new PriceRange(72, 108)));

        // All five book entries use the same plain stack of Items.f_42690_ and differ only in key
        // and in the range TradeCatalog.priceForBookLv returns for levels 1 to 5. Nothing in this
        // code writes the level onto the stack itself.
        out.add(new TradeDef.SellToPlayer("sell:enchanted_book_lv1", new ItemStack(Items.f_42690_, 1), TradeCatalog.priceForBookLv(1)));
        out.add(new TradeDef.SellToPlayer("sell:enchanted_book_lv2", new ItemStack(Items.f_42690_, 1), TradeCatalog.priceForBookLv(2)));
        out.add(new TradeDef.SellToPlayer("sell:enchanted_book_lv3", new ItemStack(Items.f_42690_, 1), TradeCatalog.priceForBookLv(3)));
        out.add(new TradeDef.SellToPlayer("sell:enchanted_book_lv4", new ItemStack(Items.f_42690_, 1), TradeCatalog.priceForBookLv(4)));
        out.add(new TradeDef.SellToPlayer("sell:enchanted_book_lv5", new ItemStack(Items.f_42690_, 1), TradeCatalog.priceForBookLv(5)));

        // Instead of a fixed list, every registered item key is scanned, so any item in the
        // irons_spellbooks namespace whose path ends in "_spell_book" is offered, and all of them
        // share the single 7000–12000 range.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            PriceRange book = new PriceRange(7000, 12000);

            for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
                if (id == null) continue;
                // Keys are filtered by namespace first and then by path suffix. For example, a key
                // irons_spellbooks:abc_spell_book passes both checks and yields the trade key
                // "sell:irons_spellbooks_abc_spell_book".
                if (!"irons_spellbooks".equals(id.m_135827_())) continue;

                String path = id.m_135815_();
                if (path == null) continue;
                if (!path.endsWith("_spell_book")) continue;

                Item it = ForgeRegistries.ITEMS.getValue(id);
                // A result that is null or equal to Items.f_41852_ is skipped, the same rejection
                // rule addSellIfPresent applies.
                if (it == null || it == Items.f_41852_) continue;

                // Registry keys are unique and the namespace is fixed here, so the path alone
                // keeps these trade keys distinct from one another.
                String key = "sell:irons_spellbooks_" + path;
                out.add(new TradeDef.SellToPlayer(key, new ItemStack(it, 1), book));
            }
        }

        // Each id in this block goes through addSellIfPresent, so an id that does not resolve is
        // dropped on its own without affecting the rest of the list.
        if (ModList.get().isLoaded("epicclassmod")) {

            addSellIfPresent(out, "sell:epicclassmod_holy_staff",                "epicclassmod:holy_staff", 1,                  new PriceRange(5200, 6000));
            addSellIfPresent(out, "sell:epicclassmod_elder_stag_staff",          "epicclassmod:elder_stag_staff", 1,            new PriceRange(5200, 6000));

            addSellIfPresent(out, "sell:epicclassmod_manalith",                  "epicclassmod:manalith", 1,                    new PriceRange(120, 120));
            addSellIfPresent(out, "sell:epicclassmod_life_powder",               "epicclassmod:life_powder", 1,                 new PriceRange(45, 70));
            addSellIfPresent(out, "sell:epicclassmod_job_change_ticket",         "epicclassmod:job_change_ticket", 1,           new PriceRange(3000, 4500));

            // Each scroll's key and id are built from the same path: "spell_scroll_heal" becomes
            // key "sell:epicclassmod_spell_scroll_heal" and id "epicclassmod:spell_scroll_heal".
            // The eight common scrolls share one PriceRange instance and the four rare ones share
            // another.
            PriceRange commonScrollPrice = new PriceRange(1300, 1500);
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
            for (String p : commonScrolls) {
                addSellIfPresent(out, "sell:epicclassmod_" + p, "epicclassmod:" + p, 1, commonScrollPrice);
            }

            PriceRange rareScrollPrice = new PriceRange(2800, 3200);
            String[] rareScrolls = new String[]{
                    "spell_scroll_upheaval",
                    "spell_scroll_guardian_ward",
                    "spell_scroll_magic_shield",
                    "spell_scroll_shadowmeld"
            };
            for (String p : rareScrolls) {
                addSellIfPresent(out, "sell:epicclassmod_" + p, "epicclassmod:" + p, 1, rareScrollPrice);
            }

            addSellIfPresent(out, "sell:epicclassmod_spell_scroll_polymorph",
                    "epicclassmod:spell_scroll_polymorph", 1,
                    new PriceRange(4200, 5500));
        }

        return out;
    }

    /**
     * Resolves itemId through the Forge item registry and adds an entry only when the result is
     * neither null nor Items.f_41852_; count sets the stack size. No try block surrounds the
     * ResourceLocation construction, so an exception thrown there reaches the caller of create().
     */
    private static void addSellIfPresent(List<TradeDef.SellToPlayer> out, String key, String itemId, int count, PriceRange price) {
        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        if (it == null || it == Items.f_41852_) return;
        out.add(new TradeDef.SellToPlayer(key, new ItemStack(it, count), price));
    }
}
