/*
 * Checks that the village spawner places one trader of each kind around a bell that has a villager
 * nearby, and places none in the other cases tried. After 400 ticks each trader must stand on its
 * kind's side of the bell at the bell's height, use the bell as its restriction centre with radius
 * 18, and carry fixed offers. Saved data keeps a village from being filled a second time after a
 * restart.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rohcurrency.world.EtherTraderVillageSavedData;
import com.example.rohcurrency.world.entity.EtherTraderEntity;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VillageSpawnerTest {
    @TempDir Path world;

    static List<EtherTraderEntity> traders(TestHost h) {
        return h.main.server.entities().stream().filter(e -> e instanceof EtherTraderEntity)
                .map(e -> (EtherTraderEntity) e).toList();
    }

    @Test
    void tickSpawnsEachKindOnItsSideOfTheBell() {
        TestHost h = new TestHost(world);
        String out = h.run("bell 10 64 10", "spawn minecraft:villager 12 64 12", "tick 400", "entities");
        List<EtherTraderEntity> t = traders(h);
        assertEquals(5, t.size());
        // Rows are indexed by kind ordinal: a 0 component allows up to 2 blocks either way, and a
        // nonzero one needs 5 to 9 blocks in that direction; for example ordinal 2 at x 4 gives d
        // = -6, and -6 × -1 = 6.
        int[][] sides = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}, {1, 1}};
        for (EtherTraderEntity e : t) {
            BlockPos p = e.m_20183_();
            int[] side = sides[e.getTraderKind().ordinal()];
            int[] d = {p.m_123341_() - 10, p.m_123343_() - 10};
            for (int k = 0; k < 2; k++)
                assertTrue(side[k] == 0 ? Math.abs(d[k]) <= 2 : d[k] * side[k] >= 5 && d[k] * side[k] <= 9, e + " " + p);
            assertEquals(64, p.m_123342_());
            assertTrue(e.m_9236_().m_8055_(p.m_7495_()).m_280296_());
            assertEquals(new BlockPos(10, 64, 10), e.getRestrictCenter());
            assertEquals(18.0F, e.getRestrictRadius());
            assertTrue(e.getPersistentData().toString().contains("RohFixedOffers_"));
            assertTrue(out.contains("\"" + e.getName().getString() + "\""));
        }
    }

    @Test
    void nothingWithoutBellOrVillagerNearItOrInTheNether() {
        TestHost h = new TestHost(world);
        h.run("spawn minecraft:villager 80 64 10", "tick 400");
        assertEquals(0, traders(h).size());
        // The bell alone, with the only villager 70 blocks east of it, still spawns nothing.
        h.run("bell 10 64 10", "tick 400");
        assertEquals(0, traders(h).size());
        h.run("dimension minecraft:the_nether", "bell 10 64 10", "spawn minecraft:villager 12 64 12", "tick 400");
        assertEquals(0, traders(h).size());
    }

    @Test
    void oneOfEachKindOnceAlsoAfterRestart() {
        TestHost h = new TestHost(world);
        h.run("bell 10 64 10", "spawn rohcurrency:chef_trader 5 64 5", "spawn minecraft:villager 12 64 12", "tick 400");
        List<EtherTraderEntity> t = traders(h);
        assertEquals(5, t.size());
        assertEquals(5, t.stream().map(EtherTraderEntity::getTraderKind).distinct().count());
        // The chef spawned by hand at 5,64,5 counts for its kind, so only four new traders join
        // it.
        assertTrue(t.stream().anyMatch(e -> e.m_20185_() == 5.0));
        h.run("tick 400");
        assertEquals(t, traders(h));
        h.main.server.save();

        TestHost again = new TestHost(world);
        long village = new BlockPos(10, 64, 10).m_121878_();
        // Completion is stored per village under the bell position's packed long, and the reloaded
        // world does not spawn again.
        assertTrue(EtherTraderVillageSavedData.get(again.main.server.m_129783_()).allKindsSpawned(village));
        again.run("tick 400");
        assertEquals(5, traders(again).size());
    }
}
