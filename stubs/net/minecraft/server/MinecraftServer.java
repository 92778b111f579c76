// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (not the real class): the integrated server: three flat levels, the player list, queued work, ticks, and the world saved as SNBT text files.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class MinecraftServer {
    private final Path saveDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Deque<Runnable> pendingTasks = new ArrayDeque<>();
    @Nullable private Commands commands;

    public MinecraftServer(Path saveDir) {
        EntityType.bootstrap();
        this.saveDir = saveDir;
        net.minecraftforge.server.ServerLifecycleHooks.setCurrentServer(this);
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, saveDir));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_, saveDir.resolve("DIM-1")));
        levels.put(Level.f_46430_, new ServerLevel(this, Level.f_46430_, saveDir.resolve("DIM1")));
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel overworld() { return m_129783_(); }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    @Nullable
    public ServerLevel getLevel(String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        if (rl == null) return null;
        for (ServerLevel l : levels.values()) if (l.m_46472_().location().equals(rl)) return l;
        return null;
    }

    public PlayerList m_6846_() { return playerList; }
    public PlayerList getPlayerList() { return m_6846_(); }

    public Commands getCommands() { return commands; }
    public void setCommands(Commands commands) { this.commands = commands; }

    public void execute(Runnable task) { pendingTasks.add(task); }

    public void tick() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) task.run();
        // The haveTime supplier always answers true here, while the game passes whether the
        // current tick still has time left.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        for (ServerLevel level : levels.values()) level.tick();
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }

    public void loadWorld() {
        for (ServerLevel level : levels.values()) level.load();
    }

    public void save() {
        for (ServerLevel level : levels.values()) level.save();
        for (ServerPlayer p : playerList.getPlayers()) savePlayer(p);
    }

    /**
     * Players are stored as SNBT text in players/<uuid>.snbt. The game writes compressed binary
     * NBT to playerdata/<uuid>.dat, so the two formats are not interchangeable.
     */
    private Path playerFile(UUID uuid) { return saveDir.resolve("players").resolve(uuid + ".snbt"); }

    public void savePlayer(ServerPlayer player) {
        CompoundTag tag = player.saveWithoutId(new CompoundTag());
        tag.putString("Dimension", player.m_9236_().m_46472_().location().toString());
        try {
            Files.createDirectories(playerFile(player.m_20148_()).getParent());
            Files.writeString(playerFile(player.m_20148_()), tag.toString(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Nullable
    private CompoundTag readPlayer(UUID uuid) {
        Path file = playerFile(uuid);
        if (!Files.isRegularFile(file)) return null;
        try {
            return TagParser.m_129359_(Files.readString(file, StandardCharsets.UTF_8));
        } catch (Exception ex) {
            System.out.println("[log] could not read " + file + ": " + ex.getMessage());
            return null;
        }
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public ServerPlayer login(String name, boolean op) {
        ServerPlayer online = playerList.getPlayerByName(name);
        if (online != null) {
            online.setPermissionLevel(op ? 2 : 0);
            return online;
        }
        GameProfile profile = new GameProfile(offlineUuid(name), name);
        ServerPlayer player = new ServerPlayer(this, m_129783_(), profile);
        player.setPermissionLevel(op ? 2 : 0);
        CompoundTag saved = readPlayer(profile.getId());
        ServerLevel level = m_129783_();
        if (saved != null) {
            player.load(saved);
            ServerLevel savedLevel = getLevel(saved.getString("Dimension"));
            if (savedLevel != null) level = savedLevel;
        }
        player.setLevel(level);
        level.addNewPlayer(player);
        playerList.add(player);
        Minecraft.m_91087_().joinAs(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.closeContainerFromServer();
        savePlayer(player);
        ((ServerLevel) player.m_9236_()).removeEntity(player);
        player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        playerList.remove(player);
    }

    public ServerPlayer die(ServerPlayer old) {
        old.closeContainerFromServer();
        old.setHealth(0.0F);
        for (int i = 0; i < old.m_150109_().m_6643_(); i++) {
            ItemStack stack = old.m_150109_().m_8016_(i);
            if (!stack.m_41619_()) old.m_36176_(stack, false);
        }
        ((ServerLevel) old.m_9236_()).removeEntity(old);
        old.remove(Entity.RemovalReason.KILLED);
        return respawn(old, false);
    }

    /** A new player entity takes the old one's place in the overworld; leaving the End keeps everything. */
    private ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        ServerLevel level = m_129783_();
        ServerPlayer fresh = new ServerPlayer(this, level, old.m_36316_());
        fresh.setPermissionLevel(old.getPermissionLevel());
        fresh.m_150109_().f_35977_ = old.m_150109_().f_35977_;
        if (keepEverything) for (int i = 0; i < old.m_150109_().m_6643_(); i++) fresh.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepEverything));
        level.addNewPlayer(fresh);
        playerList.add(fresh);
        Minecraft.m_91087_().joinAs(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, keepEverything));
        return fresh;
    }

    /** Moves the player; the End's exit portal to the overworld makes a new player entity, as in the game. */
    public ServerPlayer changeDimension(ServerPlayer player, ResourceKey<Level> to) {
        ServerLevel from = (ServerLevel) player.m_9236_();
        ServerLevel target = levels.get(to);
        if (target == null || target == from) return player;
        player.closeContainerFromServer();
        from.removeEntity(player);
        if (from.m_46472_() == Level.f_46430_ && to == Level.f_46428_) {
            player.remove(Entity.RemovalReason.DISCARDED);
            return respawn(player, true);
        }
        player.setLevel(target);
        player.m_7678_(player.getX(), Level.GROUND_TOP + 1, player.getZ(), player.getYRot(), player.getXRot());
        target.addNewPlayer(player);
        Minecraft.m_91087_().joinAs(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from.m_46472_(), to));
        return player;
    }

    @Nullable
    public Entity spawn(ServerLevel level, String typeId, double x, double y, double z) {
        EntityType<?> type = EntityType.byString(typeId).orElse(null);
        if (type == null) return null;
        Entity e = type.m_20615_(level);
        if (e == null) return null;
        e.m_7678_(x, y, z, 0.0F, 0.0F);
        return level.m_7967_(e) ? e : null;
    }

    public boolean hurt(Entity attacker, Entity target, float amount) {
        return target.hurt(DamageSource.attackBy(attacker), amount);
    }

    public InteractionResult interact(ServerPlayer player, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return target.interact(player, InteractionHand.MAIN_HAND);
    }

    public List<Entity> entities() {
        List<Entity> out = new ArrayList<>();
        for (ServerLevel level : levels.values()) for (Entity e : level.getAllEntities()) out.add(e);
        return out;
    }
}
