// Stand-in for Minecraft's net.minecraft.world.level.Level (not the real class): a dimension's side, time, random, a flat world of blocks (solid to y=63, air from y=64) and entity queries.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * Answers block reads from a map of placed blocks over fixed ground rather than from chunks. It
 * takes its entities from getAllEntities, which is empty unless a subclass overrides it.
 */
public abstract class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "dimension"));
    public static final ResourceKey<Level> f_46428_ = dimensionKey("overworld");
    public static final ResourceKey<Level> f_46429_ = dimensionKey("the_nether");
    public static final ResourceKey<Level> f_46430_ = dimensionKey("the_end");

    public static final int GROUND_TOP = 63;

    private static ResourceKey<Level> dimensionKey(String path) {
        return ResourceKey.create(DIMENSION_REGISTRY, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    public final boolean f_46443_;
    public final boolean isClientSide;
    protected final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    protected long gameTime;
    protected final Map<Long, PlacedBlock> placedBlocks = new HashMap<>();

    protected record PlacedBlock(BlockPos pos, BlockState state) {}

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { this.gameTime = time; }
    public RandomSource m_213780_() { return random; }

    @Nullable public MinecraftServer m_7654_() { return null; }

    public Iterable<Entity> getAllEntities() { return List.of(); }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : getAllEntities()) if (e.m_19879_() == id) return e;
        return null;
    }
    @Nullable public Entity getEntity(int id) { return m_6815_(id); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e.isRemoved() || !type.isInstance(e)) continue;
            T t = type.cast(e);
            if (e.m_20191_().intersects(box) && filter.test(t)) out.add(t);
        }
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public boolean m_7967_(Entity entity) { return false; }

    public BlockState m_8055_(BlockPos pos) {
        PlacedBlock placed = placedBlocks.get(pos.m_121878_());
        if (placed != null) return placed.state();
        return pos.m_123342_() <= GROUND_TOP ? BlockState.STONE : BlockState.AIR;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60795_()) placedBlocks.remove(pos.m_121878_());
        else placedBlocks.put(pos.m_121878_(), new PlacedBlock(pos, state));
    }

    /**
     * Every position counts as loaded here, unlike Minecraft, which checks the chunk.
     */
    public boolean m_46805_(BlockPos pos) { return true; }

    /**
     * Unlike Minecraft, this ignores the heightmap type. It gives one above the highest placed
     * block at or above y=64 in the column, or 64 if there is none, so a block placed at y=70
     * gives 71.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = GROUND_TOP + 1;
        for (PlacedBlock b : placedBlocks.values()) {
            BlockPos p = b.pos();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= y) y = p.m_123342_() + 1;
        }
        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
    }

    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        int x0 = (int) Math.floor(box.minX), x1 = (int) Math.ceil(box.maxX) - 1;
        int y0 = (int) Math.floor(box.minY), y1 = (int) Math.ceil(box.maxY) - 1;
        int z0 = (int) Math.floor(box.minZ), z1 = (int) Math.ceil(box.maxZ) - 1;
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    if (m_8055_(new BlockPos(x, y, z)).m_280296_()) return false;
        return true;
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // This only prints the sound id on the server side and plays nothing; the player,
        // position, volume and pitch are ignored.
        if (!f_46443_) System.out.println("[sound] " + sound.getLocation());
    }
}
