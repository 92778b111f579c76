/*
 * Checks the blacksmith repair menu end to end through TestHost console lines. A trader is spawned
 * with /ethertrader, items and Ether are given, the open request packet is sent, and then clicks,
 * key presses and printed output are compared with the menu and wallet state on the server. spawn
 * fills the shared fields h, p and t, and open and m() read them, so spawn must run first in each
 * test.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.client.ClientEtherData;
import com.example.rohcurrency.client.screen.BlacksmithRepairScreen;
import com.example.rohcurrency.net.*;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.BlacksmithRepairMenu;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlacksmithRepairTest {
    static final String SWORD_AT_3 = "click 276 165 shift", REPAIR = "click 260 200";
    @TempDir Path dir;
    TestHost h;
    ServerPlayer p;
    EtherTraderEntity t;

    /**
     * The host is made only on the first call, so a second spawn in the same test adds a trader to
     * the same world and player; t becomes the last EtherTraderEntity the server lists.
     */
    void spawn(String kind, String... lines) {
        if (h == null) h = new TestHost(dir);
        p = h.main.player;
        h.run("/ethertrader " + kind);
        t = (EtherTraderEntity) h.main.server.entities().stream().filter(e -> e instanceof EtherTraderEntity)
                .reduce((a, b) -> b).get();
        h.run(lines);
    }

    /**
     * The request packet is sent before the given lines run, and the text those lines printed is
     * returned.
     */
    String open(String... lines) {
        ModNetwork.CHANNEL.sendToServer(new RequestOpenBlacksmithRepairMenuC2SPacket(t.m_19879_()));
        return h.run(lines);
    }

    BlacksmithRepairMenu m() { return (BlacksmithRepairMenu) p.f_36096_; }
    long bal() { return EtherWalletUtil.get(p); }

    @Test
    void repairTakeAndClose() {
        spawn("blacksmith", "/ether add @s 1000", "give minecraft:iron_sword 1 125");
        open();
        assertInstanceOf(BlacksmithRepairScreen.class, Minecraft.getInstance().f_91080_);
        assertTrue(h.run("look 240 165").contains("tooltip: Iron Sword | Durability: 125 / 250"));
        assertTrue(h.run("click 240 165 shift", "look").contains("text \"Cost: 285 Ether\""));
        h.run(REPAIR, "click 105 125 shift");
        // 1000 Ether less the 285 repair cost leaves 715, and the next assertion checks that the
        // same 285 was added to the trader's favor volume for this player.
        assertTrue(h.run("inv", "/ether get").contains("slot 8: minecraft:iron_sword x1 {Damage:0}\n[command] Ether: $ 715"));
        assertEquals(285, t.getFavorVolume(p.m_20148_()));

        h.assertStillUntilEsc(t);
    }

    @Test
    void costRefusalsFundsAndKinds() {
        ItemStack half = new ItemStack(Items.IRON_SWORD);
        half.setDamageValue(125);
        spawn("blacksmith", "/ether add @s 100", "give minecraft:iron_sword", "give minecraft:flint_and_steel 1 10",
                "give minecraft:iron_sword 1 125");
        open("click 240 165 shift", "click 258 165 shift");
        // After the shift-clicks at 240 and 258 the input must still be empty, and input slot 0
        // must refuse an undamaged sword.
        assertTrue(m().getInputStack().isEmpty());
        assertFalse(m().m_38853_(0).m_5857_(new ItemStack(Items.IRON_SWORD)));

        // The client is told it holds 1000 while the server wallet has 100, so the refusal that
        // follows shows the server checks its own balance; the worn sword stays in the input and
        // goes back to slot 2 when the menu closes.
        ClientEtherData.set(1000);
        assertTrue(h.run(SWORD_AT_3, REPAIR).contains("[actionbar] Not enough Ether."));
        assertEquals(100, bal());
        assertTrue(m().getOutputStack().isEmpty());
        assertEquals(125, m().getInputStack().getDamageValue());
        assertTrue(h.run("key 256", "inv").contains("slot 2: minecraft:iron_sword x1 damage 125/250"));

        t.addFavorVolume(p.m_20148_(), 2000);
        h.run("/ether add @s 900");
        String look = open(SWORD_AT_3, "look");
        // With 2000 favor the cost drops 5%: 285 × 0.95 = 270.75, shown as 271, and 100 + 900 −
        // 271 leaves 729.
        assertTrue(look.contains("\"Cost: 271 Ether\"") && look.contains("\"5% off\""), look);
        h.run(REPAIR);
        assertEquals(729, bal());
        assertFalse(m().m_38853_(0).m_5857_(half));
        // Calling m_6366_ with 0 at this point must not take Ether again or change the repaired
        // output.
        m().m_6366_(p, 0);
        assertEquals(729, bal());
        assertEquals(0, m().getOutputStack().getDamageValue());
        assertTrue(h.run("key 256", "inv").contains("slot 2: minecraft:iron_sword x1 {Damage:0}"));

        // A chef gets the same open request, but no repair menu or screen may open.
        spawn("chef");
        open();
        assertFalse(p.f_36096_ instanceof BlacksmithRepairMenu);
        assertNull(Minecraft.getInstance().f_91080_);
    }
}
