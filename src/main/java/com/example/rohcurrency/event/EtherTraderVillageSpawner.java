/*
 * Periodically, for each server player, looks for a village bell point of interest near the player
 * and spawns any missing EtherTraderEntity kinds around it. onPlayerTick throttles and filters the
 * tick, finds the bell, rebuilds a bitmask of trader kinds already standing near it and hands it
 * to EtherTraderVillageSavedData, then for each kind not yet marked spawned calls
 * findSpawnPosNearBell and createTraderForKind and adds the trader to the level. The bell's
 * m_121878_ value is the village key in every saved-data call, and a kind is marked spawned only
 * after the level accepts the entity.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.EtherTraderVillageSavedData;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawns the 5 trader kinds (Blacksmith, Chef, Alchemist, Herbalist, Spawn Egg) near overworld village bells.
 * Each kind spawns once per village (persisted via SavedData).
 * <p>
 * Spawn locations are placed around the village bell with a small per-kind offset so they are not stacked.
 */
@Mod.EventBusSubscriber(modid = "rohcurrency")
public final class EtherTraderVillageSpawner {

    private static final int CHECK_INTERVAL_TICKS = 200;
    private static final int SEARCH_RADIUS = 96;
    /**
     * Traders within this many blocks of the bell count as present; SEARCH_RADIUS is instead the
     * bell search distance from the player, and VILLAGE_VALID_RADIUS the villager search distance
     * from the bell.
     */
    private static final int EXISTING_CHECK_RADIUS = 48;
    private static final int SPAWN_TRIES = 24;
    /**
     * Passed together with the bell position to each new trader's m_21446_ call.
     */
    private static final int RESTRICT_RADIUS = 18;
    private static final int VILLAGE_VALID_RADIUS = 64;
    private static final int MIN_VILLAGERS = 1;

    private EtherTraderVillageSpawner() {
    }

    // Indexed by trader kind ordinal; later kinds share the last entry
    private static final int[][] BASE_OFFSETS = {
            {7, 0},   // east
            {0, 7},   // south
            {-7, 0},  // west
            {0, -7},  // north
            {7, 7}    // south-east
    };

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.player instanceof ServerPlayer sp)) return;

        Level raw = sp.m_9236_();
        if (!(raw instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;

        // The sum of the level's m_46467_ value and the player's m_19879_ value must be a multiple
        // of 200, so each player scans once per 200 steps and different m_19879_ values stagger
        // players: 1000 + 0 scans, 1000 + 7 does not, 1193 + 7 does.
        if (((level.m_46467_() + sp.m_19879_()) % CHECK_INTERVAL_TICKS) != 0) return;

        BlockPos here = sp.m_20183_();
        PoiManager poi = level.m_8904_();
        poi.m_27056_(level, here, SEARCH_RADIUS);

        Optional<BlockPos> optBell =
                poi.m_27192_(holder -> holder.m_203565_(PoiTypes.f_218061_), here, SEARCH_RADIUS, PoiManager.Occupancy.ANY);

        if (optBell.isEmpty()) return;
        BlockPos bellPos = optBell.get();
        long villageId = bellPos.m_121878_();

        EtherTraderVillageSavedData data = EtherTraderVillageSavedData.get(level);

        List<EtherTraderEntity> existing =
                level.m_45976_(EtherTraderEntity.class, new AABB(bellPos).m_82400_(EXISTING_CHECK_RADIUS));

        // Each present trader sets the bit for its kind's ordinal, e.g. ordinal 2 sets 1 << 2 = 4;
        // traders with no kind are ignored.
        int presentMask = 0;
        for (EtherTraderEntity t : existing) {
            TraderKind k = t.getTraderKind();
            if (k == null) continue;
            presentMask |= (1 << k.ordinal());
        }
        data.setMask(villageId, presentMask);

        // Both early exits come after the mask is recorded, so the saved data receives this scan's
        // result even when nothing spawns.
        if (data.allKindsSpawned(villageId)) return;
        if (!isValidVillage(level, bellPos)) return;

        RandomSource r = level.m_213780_();

        for (TraderKind kind : TraderKind.values()) {
            if (data.isKindSpawned(villageId, kind)) continue;

            BlockPos spawnPos = findSpawnPosNearBell(level, bellPos, kind, r);
            // A kind with no usable spot, or whose entity cannot be created, is skipped for this
            // scan only and stays unmarked, so a later scan retries it.
            if (spawnPos == null) continue;

            EtherTraderEntity trader = createTraderForKind(kind, level);
            if (trader == null) continue;

            // Setting the kind explicitly lets later scans count this trader in presentMask
            // through getTraderKind.
            trader.setTraderKind(kind);

            trader.m_7678_(
                    spawnPos.m_123341_() + 0.5,
                    spawnPos.m_123342_(),
                    spawnPos.m_123343_() + 0.5,
                    r.m_188501_() * 360.0F,
                    0.0F
            );

            trader.m_21530_();

            trader.m_21446_(bellPos, RESTRICT_RADIUS);
            trader.ensureFixedOffers(level);

            // If the level rejects the trader it is neither added nor marked, leaving the kind
            // open for the next scan.
            if (!level.m_45786_(trader)) continue;

            level.m_7967_(trader);
            data.markKindSpawned(villageId, kind);
        }
    }

    /**
     * A bell qualifies only if level.m_8802_ accepts its position and at least one Villager lies
     * within 64 blocks; a bell with no villagers nearby gets no traders.
     */
    private static boolean isValidVillage(ServerLevel level, BlockPos bellPos) {
        PoiManager poi = level.m_8904_();
        poi.m_27056_(level, bellPos, VILLAGE_VALID_RADIUS);

        if (!level.m_8802_(bellPos)) return false;

        boolean hasVillager = !level.m_45976_(
                Villager.class,
                new AABB(bellPos).m_82400_(VILLAGE_VALID_RADIUS)
        ).isEmpty();
        if (!hasVillager) return false;

        return true;
    }

    private static EtherTraderEntity createTraderForKind(TraderKind kind, ServerLevel level) {
        // A null kind falls back to the blacksmith entity type.
        if (kind == null) return ModEntities.BLACKSMITH_TRADER.get().m_20615_(level);
        return switch (kind) {
            case CHEF -> ModEntities.CHEF_TRADER.get().m_20615_(level);
            case ALCHEMIST -> ModEntities.ALCHEMIST_TRADER.get().m_20615_(level);
            case HERBALIST -> ModEntities.HERBALIST_TRADER.get().m_20615_(level);
            case BLACKSMITH -> ModEntities.BLACKSMITH_TRADER.get().m_20615_(level);
            case SPAWN_EGG -> ModEntities.SPAWN_EGG_TRADER.get().m_20615_(level);
        };
    }

    private static BlockPos findSpawnPosNearBell(ServerLevel level, BlockPos bell, TraderKind kind, RandomSource r) {
        // Math.min clamps the ordinal so any kind beyond the table reuses the last offset {7, 7}
        // instead of indexing past the array.
        int[] base = BASE_OFFSETS[Math.min(kind.ordinal(), BASE_OFFSETS.length - 1)];

        for (int i = 0; i < SPAWN_TRIES; i++) {
            int jitterX = Mth.m_216271_(r, -2, 2);
            int jitterZ = Mth.m_216271_(r, -2, 2);

            // Jitter from Mth.m_216271_ with bounds -2 and 2 is added to the kind's base offset,
            // e.g. base {7, 0} with jitter (-2, 1) gives a candidate 5 east and 1 south of the
            // bell.
            int dx = base[0] + jitterX;
            int dz = base[1] + jitterZ;
            if (dx == 0 && dz == 0) continue;

            BlockPos cand = bell.m_7918_(dx, 0, dz);

            // Only the candidate's x and z matter; the top block of that column is used, and it
            // must pass all three block checks before being returned.
            BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, cand);
            if (!level.m_46805_(top)) continue;
            if (!level.m_8055_(top).m_60795_()) continue;
            if (!level.m_8055_(top.m_7495_()).m_280296_()) continue;

            return top;
        }

        // Fallback: random spot around the bell
        for (int i = 0; i < SPAWN_TRIES; i++) {
            // When all 24 offset tries fail, up to 24 more are drawn from a wider square using
            // bounds -8 and 8 on both axes, with the same column checks.
            int dx = Mth.m_216271_(r, -8, 8);
            int dz = Mth.m_216271_(r, -8, 8);
            if (dx == 0 && dz == 0) continue;

            BlockPos cand = bell.m_7918_(dx, 0, dz);
            BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, cand);
            if (!level.m_46805_(top)) continue;
            if (!level.m_8055_(top).m_60795_()) continue;
            if (!level.m_8055_(top.m_7495_()).m_280296_()) continue;

            return top;
        }

        // null tells the caller to skip this kind until a later scan.
        return null;
    }

}
