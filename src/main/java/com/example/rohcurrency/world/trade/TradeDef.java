package com.example.rohcurrency.world.trade;

import net.minecraft.world.item.ItemStack;

/** Trade definitions: items sold to or bought from the player. */
public sealed interface TradeDef permits TradeDef.SellToPlayer, TradeDef.BuyFromPlayer {

    /** Stable key identifying the trade, e.g. "sell:enchanted_book_lv3". */
    String key();

    /** Sell item TO the player; cost is rolled in Ether from etherCostRange. */
    record SellToPlayer(String key, ItemStack result, PriceRange etherCostRange) implements TradeDef {}

    /** Buy item FROM the player; we pay etherPay. */
    record BuyFromPlayer(String key, ItemStack cost, int etherPay) implements TradeDef {}
}
