// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiManager (not the real class): the level's points of interest (bells placed by the host) and the nearest-match query.
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PoiManager {
    public enum Occupancy {
        ANY
    }

    private final Map<Long, Record> records = new LinkedHashMap<>();

    public record Record(BlockPos pos, Holder<PoiType> type) {}

    public void add(BlockPos pos, ResourceKey<PoiType> type) {
        records.put(pos.m_121878_(), new Record(pos, PoiTypes.holder(type)));
    }

    public List<Record> all() { return new ArrayList<>(records.values()); }

    /**
     * This does nothing in the stub, whereas Minecraft loads and validates the point-of-interest
     * sections around the position.
     */
    public void m_27056_(Level level, BlockPos pos, int radius) { }

    public Optional<BlockPos> m_27192_(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        long maxSq = (long) radius * radius;
        BlockPos best = null;
        long bestSq = Long.MAX_VALUE;
        for (Record r : records.values()) {
            if (!type.test(r.type())) continue;
            long sq = distSqr(r.pos(), pos);
            if (sq <= maxSq && sq < bestSq) {
                best = r.pos();
                bestSq = sq;
            }
        }
        return Optional.ofNullable(best);
    }

    public int sectionsToVillage(BlockPos pos) {
        int best = Integer.MAX_VALUE;
        for (Record r : records.values()) {
            int d = Math.max(Math.abs((r.pos().m_123341_() >> 4) - (pos.m_123341_() >> 4)),
                    Math.max(Math.abs((r.pos().m_123342_() >> 4) - (pos.m_123342_() >> 4)),
                            Math.abs((r.pos().m_123343_() >> 4) - (pos.m_123343_() >> 4))));
            best = Math.min(best, d);
        }
        return best;
    }

    private static long distSqr(BlockPos a, BlockPos b) {
        long dx = a.m_123341_() - b.m_123341_();
        long dy = a.m_123342_() - b.m_123342_();
        long dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }
}
