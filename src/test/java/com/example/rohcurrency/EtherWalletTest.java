/*
 * Checks the Ether wallet through console lines. The balance must survive death, dimension changes
 * and a save and reload, the client's £ display must follow the server, coins add their value when
 * used, and the pay, add, set and take commands enforce their rules. setWithoutSync writes the
 * capability directly, so a later £ figure that matches the new value shows that the server resent
 * it after death or a dimension change.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rohcurrency.client.ClientEtherData;
import com.example.rohcurrency.init.ModCapabilities;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EtherWalletTest {
    @TempDir Path world;

    private static void has(String out, String... lines) {
        for (String l : lines) assertTrue(out.contains(l), "missing: " + l);
    }

    private static void setWithoutSync(TestHost h, long v) {
        h.main.player.getCapability(ModCapabilities.ETHER_WALLET).ifPresent(w -> w.set(v));
    }

    @Test
    void walletKeptThroughDeathAndSaveLoadAndSyncedToClient() {
        TestHost h = new TestHost(world);
        // The display writes 1234 with a thousands comma and places it at 379,225.
        has(h.run("/ether add @s 1234", "look"), "text \"£ 1,234\" at 379,225");
        setWithoutSync(h, 9);
        has(h.run("die", "/ether get", "look"), "Ether: $ 9", "£ 9\"");
        setWithoutSync(h, 7);
        has(h.run("dimension the_nether", "look"), "£ 7\"");
        has(h.run("dimension the_end", "dimension overworld", "/ether get"), "Ether: $ 7");
        // The look taken after the first key 290 press must not contain the £ figure.
        String hidden = h.run("key 290", "look");
        h.run("key 290");
        assertFalse(hidden.contains("£"), hidden);

        h.main.server.save();
        // The client figure is zeroed first, so the £ 7 shown by the new host must come from the
        // saved world.
        ClientEtherData.set(0);
        has(new TestHost(world).run("/ether get", "look"), "Ether: $ 7", "£ 7\"");
    }

    @Test
    void coinUsedAddsItsValueAndIsUsedUpUnlessCreative() {
        TestHost h = new TestHost(world);
        has(h.run("give rohcurrency:ether_100 3", "use", "/ether get", "inv"),
                "[sound] minecraft:entity.experience_orb.pickup", "Ether: $ 100", "rohcurrency:ether_100 x2");
        // With m_150110_().f_35937_ set, a use still adds 100, giving 200, but the coin count
        // stays at 2.
        h.main.player.m_150110_().f_35937_ = true;
        has(h.run("use", "/ether get", "inv"), "Ether: $ 200", "rohcurrency:ether_100 x2");
    }

    @Test
    void payMovesEtherAndRefusesTheBadCases() {
        TestHost h = new TestHost(world);
        // The op gets 300 and pays Alex 200, leaving 100; paying self, paying 101 with only 100
        // left, paying -5 and paying the absent Bob are all refused, so two separate "Ether: $
        // 100" lines must appear, and Alex ends with 200.
        String out = h.run("login Alex", "login Dev op", "/ether add @s 300", "/ether pay Alex 200", "/ether get",
                "/ether pay Dev 1", "/ether pay Alex 101", "/ether pay Alex -5", "/ether pay Bob 5", "/ether get",
                "login Alex", "/ether get");
        has(out, "[command] Paid $ 200 to Alex.", "[chat] Received $ 200 from Dev.",
                "[command] You cannot pay yourself.", "[command] Not enough Ether.",
                "[command] Long must not be less than 1, found -5", "[command] ... pay Alex -5<--[HERE]",
                "[command] No player was found", "Ether: $ 200");
        assertTrue(out.indexOf("Ether: $ 100") < out.lastIndexOf("Ether: $ 100"), out);
    }

    @Test
    void onlyOpsRunEtherAddSetTake() {
        TestHost h = new TestHost(world);
        String out = h.run("login Alex", "/ether add Alex 5", "/ether set @s 5", "/ether take Dev 5", "/ether get");
        // For a player who is not an op, add and set fail as syntax errors, and Alex's balance
        // stays 0.
        has(out, "[command] Incorrect argument for command", "[command] ether add Alex 5<--[HERE]",
                "[command] ether set @s 5<--[HERE]", "Ether: $ 0");
        // Setting 50 and taking 20 leaves Alex with 30.
        has(h.run("login Dev op", "/ether set Alex 50", "/ether take Alex 20", "login Alex", "/ether get"),
                "Set Ether to $ 50 for 1 player(s).", "Took $ 20 from 1/1 player(s).", "Ether: $ 30");
    }
}
