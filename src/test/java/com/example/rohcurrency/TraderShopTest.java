/*
 * Tests the trader shop menu: opening, buying, selling, rerolling offers, favor levels and
 * discounts, purchase limits, and saving the rolled offers. open builds a new TestHost on each
 * call, runs the set-up lines, takes the first EtherTraderEntity and sends the open-menu request.
 * m(), bal(), count() and salt() then read the player's open menu, wallet and inventory.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.client.screen.EtherTraderScreen;
import com.example.rohcurrency.net.*;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.menu.EtherTraderMenu.Offer;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TraderShopTest {
    /**
     * Fifteen clicks at 300,123 sit between a first click at 100,70 and a last at 120,155; since a
     * single such click buys two pickaxes, one click raises the amount from 1 to 2, so fifteen
     * give 16.
     */
    static final String[] BUY16 = new String[17];
    static { Arrays.fill(BUY16, "click 300 123"); BUY16[0] = "click 100 70"; BUY16[16] = "click 120 155"; }
    @TempDir Path dir;
    TestHost h;
    ServerPlayer p;
    EtherTraderEntity t;

    void open(String... lines) {
        h = new TestHost(dir);
        h.run(lines);
        p = h.main.player;
        t = (EtherTraderEntity) h.main.server.entities().stream().filter(e -> e instanceof EtherTraderEntity).findFirst().get();
        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(t.m_19879_()));
    }

    EtherTraderMenu m() { return (EtherTraderMenu) p.f_36096_; }
    long bal() { return EtherWalletUtil.get(p); }
    /**
     * Adds up the counts of every stack of item i in the player's m_150109_().items.
     */
    long count(Item i) { return p.m_150109_().items.stream().filter(s -> s.getItem() == i).mapToInt(ItemStack::getCount).sum(); }
    int salt() { return EtherTraderMenu.offersSalt(m().getOffers()); }

    @Test
    void openBuySellRerollFavorAndClose() {
        open("/ethertrader blacksmith", "/ether add @s 100000");
        assertInstanceOf(EtherTraderScreen.class, Minecraft.getInstance().f_91080_);
        assertEquals(25, m().getOffers().size());
        assertEquals(List.of(Items.IRON_PICKAXE, Items.IRON_AXE, Items.IRON_SHOVEL, Items.IRON_HOE),
                m().getOffers().subList(0, 4).stream().map(o -> o.stack().getItem()).toList());
        h.run("give minecraft:stick", "click 360 15", "click 230 157", "click 365 85", "key 256");
        assertEquals(Items.STICK, p.m_150109_().m_8020_(15).getItem(), "dropped where it shows at 125%");
        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(t.m_19879_()));

        h.run("give minecraft:iron_ingot 10", "give minecraft:diamond 3", "click 225 148 shift", "click 243 148 shift",
                "click 330 215", "click 150 158");
        // Selling 10 ingots at 4 and 3 diamonds at 30 adds 130 to the 100000.
        assertEquals(100_000 + 10 * 4 + 3 * 30, bal());

        long price = m().priceAt(0), before = bal();
        h.run("click 100 70", "click 300 123", "click 120 155");
        assertEquals(2, count(Items.IRON_PICKAXE));
        assertEquals(before - 2 * price, bal());

        int salt = salt();
        before = bal();
        h.run("click 190 50");
        assertNotEquals(salt, salt());
        // A reroll changes the offers' salt and costs 2000 Ether.
        assertEquals(before - 2000, bal());

        // Two rounds of BUY16 buy 32 more pickaxes, which lifts favor to level 2.
        String out = h.run(BUY16) + h.run(BUY16);
        assertTrue(out.contains("[chat] Your favor with Blacksmith rose to level 2!"), out);
        assertTrue(out.contains("3 of their offers are now 5% off.") && out.contains("[sound] minecraft:entity.player.levelup"));
        assertEquals(2, m().getFavor().level());

        h.assertStillUntilEsc(t);
    }

    @Test
    void rules() {
        UUID u = UUID.randomUUID();
        long[] vol = {1999, 2000, 5600, 11200, 20000};
        int[] lv = {1, 2, 3, 4, 5}, n = {0, 3, 5, 6, 25}, pct = {0, 5, 5, 10, 12};
        // Traced through the table: 1999 is still level 1 and 2000 is level 2, and level 5 at
        // 20000 discounts all 25 offers by 12%.
        for (int i = 0; i < 5; i++) {
            FavorState f = FavorState.build(vol[i], u, u, 25, 0);
            assertEquals(List.of(lv[i], n[i], pct[i]), List.of(f.level(), f.discountedCount(), f.percent()));
        }
        // 12% off 100 gives 88.
        assertEquals(88, FavorState.build(20000, u, u, 25, 0).priceOf(100, 7));

        open("/ethertrader chef", "/ether add @s 100000");
        assertEquals(6000, t.addFavorVolume(u, 10000));
        assertEquals(6000, t.addFavorVolume(u, 10));
        t.m_9236_().setGameTime(24000);
        // The first call accepts only 6000 of the 10000 and the next adds nothing; once game time
        // is at 24000 another 6000 fits, giving 12000.
        assertEquals(12000, t.addFavorVolume(u, 10000));

        m().setOffers(List.of(new Offer(new ItemStack(Items.f_42406_), 1), new Offer(new ItemStack(Items.IRON_SWORD), 1)));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(0, 100));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(1, 100));
        assertEquals(List.of(64L, 16L), List.of(count(Items.f_42406_), count(Items.IRON_SWORD)));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(1, 16));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(1, 16));
        assertEquals(35, count(Items.IRON_SWORD));
        // Three purchases of 16 swords make 48; 35 fit in the inventory beside the 64 of the first
        // item, and the other 13 are left as item entities in the world.
        assertEquals(13, h.main.server.entities().stream().filter(e -> e instanceof ItemEntity).count());

        assertFalse(m().m_38853_(0).m_5857_(new ItemStack(Items.STICK)));
        assertTrue(m().m_38853_(0).m_5857_(new ItemStack(Items.f_42416_)));

        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(t.m_19879_()));
        int salt = salt();
        EtherWalletUtil.set(p, 100);
        assertTrue(h.run("click 190 50").contains("[actionbar] Not enough Ether to reroll"));
        // With 100 Ether the 2000 reroll is refused, leaving both the balance and the salt
        // unchanged.
        assertEquals(List.of(100L, salt), List.of(bal(), salt()));

        h.run("key 256", "save");
        open();
        // After saving, a new host on the same world reopens with the same salt, so the rolled
        // offers are stored.
        assertEquals(salt, salt());
    }
}
