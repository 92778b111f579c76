/*
 * Tests the trader entity's saved kind, the dialogue screen reached by interacting, and the favor
 * penalty for attacking. Each test builds a TestHost, spawns traders with /ethertrader, and reads
 * the printed screen text, buttons and chat lines. spawn returns the last EtherTraderEntity the
 * server lists, and all filters the server's entities by class.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.locale.Language;
import net.minecraft.world.entity.animal.IronGolem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TraderDialogueTest {
    @TempDir Path world;

    private static void has(String out, String... lines) {
        for (String l : lines) assertTrue(out.contains(l), "missing: " + l);
    }

    private static <T> List<T> all(TestHost h, Class<T> c) {
        return h.main.server.entities().stream().filter(c::isInstance).map(c::cast).toList();
    }

    private static EtherTraderEntity spawn(TestHost h, String kind) {
        h.run("/ethertrader " + kind);
        return all(h, EtherTraderEntity.class).stream().reduce((a, b) -> b).get();
    }

    @Test
    void chefSpawnsNamedAndIsSavedWithOffers() throws Exception {
        TestHost h = new TestHost(world);
        int id = spawn(h, "chef").m_19879_();
        has(h.run("entities"), "entity " + id + " rohcurrency:chef_trader \"Chef\"",
                "texture rohcurrency:textures/entity/chef_trader_npc");
        h.main.server.save();
        // The saved world must carry the trader kind tag and a stored offer list, and the second
        // host must load the same entity back as CHEF.
        has(Files.readString(world.resolve("level.snbt")), "RohTraderKind:1", "Offers:{Recipes:[{buy:{Count:");
        TestHost again = new TestHost(world);
        has(again.run("entities"), "rohcurrency:chef_trader \"Chef\"");
        assertEquals(TraderKind.CHEF, all(again, EtherTraderEntity.class).get(0).getTraderKind());
    }

    @Test
    void interactOpensKindsDialogueAndTradeFreezesTrader() {
        TestHost h = new TestHost(world);
        EtherTraderEntity t = spawn(h, "herbalist");
        has(h.run("interact " + t.m_19879_(), "key 32", "look"), "[screen] opened TraderDialogueScreen",
                "\"Hello there! Watch your step, the seedlings\"");
        // The herbalist has no Repair button, so the button near 300,128 is Trade and this click
        // opens the shop; on the blacksmith the same point opens repair, because its Trade button
        // sits higher at 290,107.
        has(h.run("key 32", "key 32", "key 32", "key 32", "click 300 128"), "[screen] opened EtherTraderScreen");
        assertInstanceOf(EtherTraderMenu.class, h.main.player.f_36096_);
        h.assertStillUntilEsc(t);
    }

    @Test
    void attackCostsFavorAndSetsGolemsOnAttacker() {
        TestHost h = new TestHost(world);
        EtherTraderEntity t = spawn(h, "blacksmith");
        h.run("spawn minecraft:iron_golem 20 64 0", "spawn minecraft:iron_golem 40 64 0");
        UUID dev = h.main.player.m_20148_();
        t.addFavorVolume(dev, 2100);
        has(h.run("attack " + t.m_19879_(), "entities"), "[actionbar] Blacksmith is angry with you! Favor lost.",
                "[chat] Your favor with Blacksmith dropped to level 1.", "target Dev");
        // Each attack removes a fifth of the favor: 2100 × 0.8 = 1680, below the 2000 that level 2
        // needs, so a chat line reports level 1; the second attack gives 1680 × 0.8 = 1344 and
        // stays at level 1, so only the actionbar line appears.
        assertEquals(1680, t.getFavorVolume(dev));
        List<IronGolem> golems = all(h, IronGolem.class);
        assertSame(h.main.player, golems.get(0).m_5448_());
        assertTrue(golems.get(0).m_5912_());
        // Only the golem at x 20 gets the player as m_5448_ and m_5912_ true; the one at x 40
        // keeps no target.
        assertNull(golems.get(1).m_5448_());
        String again = h.run("attack " + t.m_19879_());
        assertTrue(again.contains("[actionbar]") && !again.contains("[chat]"), again);
        assertEquals(1344, t.getFavorVolume(dev));
    }

    @Test
    void dialoguePagesTypingButtonsByKindAndEsc() {
        TestHost h = new TestHost(world);
        String smith = "interact " + spawn(h, "blacksmith").m_19879_();
        String typing = h.run(smith, "tick 5", "look");
        // After 5 ticks only "Welcome to", the start of the first page, is typed, and no buttons
        // exist yet.
        has(typing, "\"Welcome to\" at", "Press any key...");
        assertFalse(typing.contains("button"), typing);
        has(h.run("click 1 1", "click 100 130", "look"), "\"Welcome to my forge. Mind the sparks.\"");
        // The next page starts typing from the beginning again: 2 ticks show its first four
        // characters.
        has(h.run("click 100 130", "tick 2", "look"), "\"I se\"");
        String last = h.run("key 32", "key 32", "tick 100", "look");
        // The blacksmith's last page shows Trade, Repair and Close 18 pixels apart.
        has(last, "\"repair it, for a fair price.\"", "button \"Trade\" at 290,107", "button \"Repair\" at 290,125",
                "button \"Close\" at 290,143");
        assertFalse(last.contains("Press any key"), last);
        has(h.run("click 300 128"), "[screen] opened BlacksmithRepairScreen");
        has(h.run("key 256", smith, "key 256", "look"), "[screen] closed", "no screen");
        String chef = h.run("interact " + spawn(h, "chef").m_19879_(), "key 32", "key 32", "key 32", "key 32", "key 32", "look");
        // Without Repair, the chef's Trade button takes the 125 position and Close stays at 143.
        has(chef, "button \"Trade\" at 290,125", "button \"Close\" at 290,143");
        assertFalse(chef.contains("Repair"), chef);
        has(h.run("click 300 146", "look"), "[screen] closed", "no screen");
        has(h.run(smith, "key 32", "key 32", "key 32", "key 32", "key 32", "key 32", "look"), "no screen");
    }

    @Test
    void dialogueSkipsAMissingMiddlePage() {
        TestHost h = new TestHost(world);
        Language full = Language.getInstance();
        // Only pages 1 and 3 have text, so page 2 is skipped and the second key press already
        // reaches the last page with its buttons; the full language is put back in finally so
        // later code sees the real text.
        Language.inject(Language.of(Map.of("dialogue.rohcurrency.trader.chef.p1", "Hi.", "dialogue.rohcurrency.trader.chef.p3", "Bye.")));
        try {
            has(h.run("interact " + spawn(h, "chef").m_19879_(), "key 32", "key 32", "tick 5", "look"), "\"Bye.\"", "button \"Trade\"");
        } finally {
            Language.inject(full);
        }
    }
}
