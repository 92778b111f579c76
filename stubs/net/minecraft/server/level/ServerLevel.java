// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (not the real class): a server dimension holding its entities (by id and UUID), points of interest, saved data and entity save file.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Path folder;
    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final PoiManager poiManager = new PoiManager();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path folder) {
        super(dimension, false);
        this.server = server;
        this.folder = folder;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    @Override public MinecraftServer m_7654_() { return server; }

    public PoiManager m_8904_() { return poiManager; }
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /**
     * This always gives a fixed point above the ground at the origin; the game returns the spawn
     * point stored in the level data.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, GROUND_TOP + 1, 0); }

    public boolean m_8802_(BlockPos pos) { return poiManager.sectionsToVillage(pos) <= 1; }

    public void placeBell(BlockPos pos) {
        setBlock(pos, BlockState.BELL);
        poiManager.add(pos, PoiTypes.f_218061_);
    }

    @Override public Iterable<Entity> getAllEntities() { return new ArrayList<>(entitiesById.values()); }

    @Override @Nullable public Entity m_6815_(int id) { return entitiesById.get(id); }
    @Nullable public Entity getEntity(UUID uuid) { return entitiesByUuid.get(uuid); }

    @Override
    public boolean m_7967_(Entity entity) {
        // No EntityJoinLevelEvent is posted before adding, unlike Forge's server level, so
        // listeners cannot see or cancel the join.
        if (entity.isRemoved() || entitiesByUuid.containsKey(entity.m_20148_())) return false;
        entity.setLevel(this);
        entitiesById.put(entity.m_19879_(), entity);
        entitiesByUuid.put(entity.m_20148_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    public void addNewPlayer(ServerPlayer player) { m_7967_(player); }

    public void removeEntity(Entity entity) {
        if (entitiesById.remove(entity.m_19879_()) != null) {
            entitiesByUuid.remove(entity.m_20148_());
            entity.onRemovedFromWorld();
        }
    }

    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entitiesById.values())) {
            if (!e.isRemoved() && !(e instanceof ServerPlayer)) e.m_8119_();
            if (e.isRemoved()) removeEntity(e);
        }
    }

    /**
     * Everything goes into one level.snbt file in the folder; the game keeps entities and points
     * of interest in region files split by area.
     */
    public void save() {
        CompoundTag root = new CompoundTag();
        root.m_128356_("Time", gameTime);
        ListTag list = new ListTag();
        for (Entity e : entitiesById.values()) {
            CompoundTag t = new CompoundTag();
            if (e.save(t)) list.add(t);
        }
        root.m_128365_("Entities", list);
        ListTag pois = new ListTag();
        for (PoiManager.Record r : poiManager.all()) {
            CompoundTag t = new CompoundTag();
            t.m_128405_("X", r.pos().m_123341_());
            t.m_128405_("Y", r.pos().m_123342_());
            t.m_128405_("Z", r.pos().m_123343_());
            pois.add(t);
        }
        root.m_128365_("Bells", pois);
        try {
            Files.createDirectories(folder);
            Files.writeString(folder.resolve("level.snbt"), root.toString(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        dataStorage.save();
    }

    public void load() {
        Path file = folder.resolve("level.snbt");
        if (!Files.isRegularFile(file)) return;
        CompoundTag root;
        try {
            root = TagParser.m_129359_(Files.readString(file, StandardCharsets.UTF_8));
        } catch (Exception ex) {
            System.out.println("[log] could not read " + file + ": " + ex.getMessage());
            return;
        }
        gameTime = root.m_128454_("Time");
        ListTag pois = root.m_128437_("Bells", 10);
        for (int i = 0; i < pois.size(); i++) {
            CompoundTag t = pois.m_128728_(i);
            placeBell(new BlockPos(t.m_128451_("X"), t.m_128451_("Y"), t.m_128451_("Z")));
        }
        ListTag list = root.m_128437_("Entities", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            Entity e = EntityType.create(t, this).orElse(null);
            if (e == null) System.out.println("[log] skipped unknown entity " + t.getString("id"));
            else m_7967_(e);
        }
    }
}
