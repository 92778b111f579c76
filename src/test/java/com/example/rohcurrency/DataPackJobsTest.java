/*
 * Tests the mod's data-driven behaviour against a temporary world: the extra Ether pool in simple
 * dungeon loot, the refund of ingredients when vanilla gear is crafted, the bundled pack that
 * disables vanilla recipes, and trade pools rebuilt from world data packs on reload. pack writes
 * JSON into one pack folder under the world, so later calls add files beside earlier ones and a
 * single reload picks all of them up.
 */
package com.example.rohcurrency;

import static com.example.rohcurrency.world.trade.TradeCatalog.*;
import static com.example.rohcurrency.world.trade.TraderKind.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.trade.TradeDef;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataPackJobsTest {
    @TempDir Path world;
    static final String SWORD = "craft minecraft:iron_sword minecraft:iron_ingot minecraft:iron_ingot minecraft:stick",
            BACK = "ingot x10\n[log]   slot 1: minecraft:stick x5\n";

    void pack(String file, String json) throws Exception {
        Path p = world.resolve("datapacks/t");
        Files.createDirectories(p.resolve("data/t/trades"));
        Files.writeString(p.resolve("pack.mcmeta"), "{\"pack\":{\"pack_format\":15,\"description\":\"t\"}}");
        Files.writeString(p.resolve("data/t/trades/" + file + ".json"), json);
    }

    static List<String> keys(List<? extends TradeDef> l) {
        return l.stream().map(TradeDef::key).toList();
    }

    @Test
    void dungeonLootHasEther() {
        TestHost h = new TestHost(world);
        String out = h.run(Collections.nCopies(60, "loot minecraft:chests/simple_dungeon").toArray(String[]::new));
        var m = Pattern.compile("ether_1 x(\\d+)").matcher(out);
        int hits = 0;
        // Every ether_1 drop must be 2 to 10 coins, and across 60 rolls of the dungeon table it
        // must appear more than 5 and fewer than 40 times.
        for (; m.find(); hits++) assertTrue(m.group(1).matches("[2-9]|10"));
        assertTrue(hits > 5 && hits < 40);
        assertNotNull(h.main.resources.getLootData().getLootTable(LootDataManager.SIMPLE_DUNGEON).getPool("rohcurrency_ether500"));
        LootTable other = LootTable.lootTable().build();
        // A fresh empty table passed through the load event under the igloo chest name must stay
        // empty, so the Ether pool is not added to that table.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("chests/igloo_chest"), other));
        assertTrue(other.getPools().isEmpty());
    }

    @Test
    void gearCraftRefunded() {
        TestHost h = new TestHost(world);
        String out = h.run("give minecraft:iron_ingot 10", "give minecraft:stick 5", SWORD, "tick", "inv");
        // BACK is the inventory tail after the refund: all 10 ingots and 5 sticks are back, and
        // the actionbar message about vanilla tools is shown.
        assertTrue(out.contains("[actionbar] Vanilla tools") && out.endsWith(BACK), out);
        out = h.run(SWORD + " x3", "inv", "tick", "inv");
        assertTrue(out.contains("crafted 3") && out.endsWith(BACK), out);
        h.run(SWORD);
        // Instead of a click, a copy of the menu's m_142621_ stack is passed to m_36176_ and that
        // stack is then set to ItemStack.f_41583_; the next tick must still restore the
        // ingredients.
        h.main.player.m_36176_(h.main.player.f_36096_.m_142621_().m_41777_(), true);
        h.main.player.f_36096_.m_142503_(ItemStack.f_41583_);
        assertTrue(h.run("tick", "inv").endsWith(BACK));
        out = h.run("give minecraft:wheat 3", "craft minecraft:bread minecraft:wheat minecraft:wheat minecraft:wheat", "tick", "inv");
        // Bread is not refunded: it stays crafted, the wheat is used up and no actionbar message
        // appears.
        assertTrue(out.contains("carried: minecraft:bread x1") && !out.contains("wheat x") && !out.contains("[actionbar]"), out);
    }

    @Test
    void nocraftPackDisablesGearRecipes() throws Exception {
        var res = new TestHost(world).main.resources;
        assertTrue(res.getPackRepository().getSelectedIds().contains("rohcurrency/nocraft"));
        var recipes = res.getResourceManager().listResources("recipes", r -> r.getNamespace().equals("minecraft"));
        // The nocraft pack is selected in a new world and supplies 50 minecraft recipe files, each
        // of which must contain forge:false.
        assertEquals(50, recipes.size());
        for (var r : recipes.values()) assertTrue(new String(r.open().readAllBytes()).contains("forge:false"));
    }

    @Test
    void worldDatapackTradesAfterReload() throws Exception {
        TestHost h = new TestHost(world);
        List<String> smith = keys(sellPoolFor(BLACKSMITH)), herb = keys(sellPoolFor(HERBALIST));
        // Each herbalist sell offer has a different result item.
        assertEquals(herb.size(), sellPoolFor(HERBALIST).stream().map(s -> s.result().getItem()).distinct().count());
        pack("a", "{kind:'CHEF',replace:true,sell:[{id:'x',item:'minecraft:bread',count:3,price:{min:5,max:5}},"
                + "{id:'y',item:'minecraft:apple',price:{min:7,max:9},nbt:'{Y:1b}'}]}");
        h.run("reload", "/ethertrader chef");
        var offers = ((EtherTraderEntity) h.main.server.entities().stream().reduce((a, b) -> b).get()).getFixedOffers(h.main.server.overworld());
        assertEquals(2, offers.size());
        assertTrue(offers.stream().anyMatch(o -> o.price() == 5 && o.stack().m_41613_() == 3));
        // Pack b names the kind in lower case, removes x, and lists z with an unknown item and u
        // with an upper-case item id; only w is kept, so the chef pool becomes y then w.
        pack("b", "{kind:'chef',remove:['x'],sell:[{id:'z',item:'nope:thing',price:{min:1,max:1}},{id:'u',item:'minecraft:Cake',"
                + "price:{min:1,max:1}},{id:'w',item:'minecraft:cake',price:{min:1,max:1}}],buy:[{id:'v',item:'minecraft:wheat',price:2}]}");
        // Pack c names the herbalist with no lists, and after reload its pool must still lie
        // within the original keys.
        pack("c", "{kind:'herbalist'}");
        h.run("reload");
        assertTrue(herb.containsAll(keys(sellPoolFor(HERBALIST))));
        assertEquals(List.of("y", "w"), keys(sellPoolFor(CHEF)));
        assertTrue(sellPoolFor(CHEF).get(0).result().m_41783_().toString().contains("Y"));
        assertEquals(List.of("v"), keys(buyPoolFor(CHEF)));
        // Reloading the chef and herbalist files leaves the blacksmith pool exactly as it was.
        assertEquals(smith, keys(sellPoolFor(BLACKSMITH)));
    }
}
