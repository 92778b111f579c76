// Stand-in launcher (not the game's Main): plays Forge's loader and the game's integrated server and client, driven by console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    private static List<RepositorySource> packFinders;

    public final MinecraftServer server;
    public final ReloadableServerResources resources;
    public ServerPlayer player;

    /**
     * Unlike the game's Main, which parses launch options and starts the client, this takes an
     * optional save folder as its first argument (run/world when absent). It then runs one trimmed
     * console line at a time until quit or end of input, and saves the world on the way out.
     */
    public static void main(String[] args) throws IOException {
        Main host = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            if (line.trim().equals("quit")) break;
            host.run(line.trim());
        }
        host.server.save();
    }

    public static Main start(Path saveDir) {
        loadMods();
        return new Main(saveDir);
    }

    private static synchronized void loadMods() {
        if (packFinders != null) return;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (String modId : ModList.get().getModIds()) {
            for (Class<?> c : modClasses(ModList.get().getModFileById(modId).getFile().getFilePath())) {
                // Forge skips a subscriber whose dist list leaves out the running side, but this
                // check ignores that list. It registers a class only when its modid equals the id
                // of the mod being loaded.
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && sub.modid().equals(modId)) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            for (Class<?> c : modClasses(ModList.get().getModFileById(modId).getFile().getFilePath())) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null || !mod.value().equals(modId)) continue;
                try {
                    // Forge constructs the mod before it registers the mod's subscribers, while
                    // here every subscriber of this mod is registered first. Because
                    // getConstructor is used, the mod class needs a public no-argument
                    // constructor.
                    c.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot construct mod " + modId, e);
                }
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent());
        packFinders = ReloadableServerResources.firePackFinders(modBus);
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        modBus.post(new RegisterGuiOverlaysEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static List<Class<?>> modClasses(Path root) {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(p).toString().replace('\\', '/');
                if (!rel.endsWith(".class") || rel.startsWith("META-INF")) continue;
                String name = rel.substring(0, rel.length() - ".class".length()).replace('/', '.');
                // Loading without initialization keeps static initializers from running while
                // annotations are read reflectively. Forge instead finds these annotations by
                // scanning class bytes.
                out.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private Main(Path saveDir) {
        server = new MinecraftServer(saveDir);
        ServerPlayer.menuClosedByServer = sp -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(sp.m_20148_())) mc.f_91074_.clientSideCloseContainer();
        };
        resources = new ReloadableServerResources(ReloadableServerResources.createPackRepository(
                ReloadableServerResources.findModResourcesRoot(), saveDir.resolve("datapacks"), packFinders),
                MinecraftForge.EVENT_BUS);
        resources.load();
        server.setCommands(new Commands());
        server.loadWorld();
        player = server.login("Dev", true);
    }

    public void run(String line) {
        String[] a = line.split("\\s+");
        Minecraft mc = Minecraft.m_91087_();
        try {
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(CommandSourceStack.forPlayer(player), line.substring(1));
            } else switch (a[0]) {
                case "login" -> {
                    ServerPlayer online = server.getPlayerList().getPlayerByName(a[1]);
                    if (online != null) server.logout(online);
                    player = server.login(a[1], a.length > 2 && a[2].equals("op"));
                    System.out.println("[log] " + player.getScoreboardName() + " logged in");
                }
                case "give" -> give(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1, a.length > 3 ? Integer.parseInt(a[3]) : 0);
                case "inv" -> inventory();
                case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(a[1]);
                case "use" -> use();
                case "spawn" -> spawn(a);
                case "entities" -> server.entities().forEach(e -> System.out.println(describe(e)));
                case "interact" -> System.out.println("[log] interact: " + server.interact(player, entity(a[1])));
                case "attack" -> server.hurt(player, entity(a[1]), a.length > 2 ? Float.parseFloat(a[2]) : 1.0F);
                case "tick" -> {
                    for (int i = 0, n = a.length > 1 ? Integer.parseInt(a[1]) : 1; i < n; i++) {
                        server.tick();
                        mc.tickClient();
                    }
                }
                case "look" -> {
                    if (a.length > 2) mc.renderFrame(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    else mc.renderFrame();
                }
                case "click" -> mc.click(Integer.parseInt(a[1]), Integer.parseInt(a[2]),
                        a.length > 3 && !a[3].equals("shift") ? Integer.parseInt(a[3]) : 0, line.endsWith(" shift"));
                case "key" -> mc.key(Integer.parseInt(a[1]));
                case "scroll" -> mc.scroll(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Double.parseDouble(a[3]));
                case "die" -> player = server.die(player);
                case "dimension" -> player = server.changeDimension(player, server.getLevel(a[1]).m_46472_());
                case "bell" -> ((ServerLevel) player.m_9236_()).placeBell(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                case "craft" -> {
                    int n = a[a.length - 1].matches("x\\d+") ? Integer.parseInt(a[a.length - 1].substring(1)) : 0;
                    RecipeManager.craftForHost(player, item(a[1]), Arrays.stream(a, 2, a.length - (n > 0 ? 1 : 0)).map(Main::item).toList(), Math.max(n, 1));
                }
                case "loot" -> {
                    List<ItemStack> loot = resources.getLootData().getLootTable(ResourceLocation.parse(a[1]))
                            .getRandomItems(RandomSource.create());
                    System.out.println("[log] loot " + a[1] + ": " + (loot.isEmpty() ? "nothing"
                            : String.join(", ", loot.stream().map(Main::describe).toList())));
                }
                case "reload" -> resources.load();
                case "save" -> {
                    server.save();
                    System.out.println("[log] saved");
                }
                default -> System.out.println("unknown: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("[log] " + line + ": " + e);
        }
        mc.syncInventory();
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        if (item == null || item == Items.AIR) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private Entity entity(String id) {
        int n = Integer.parseInt(id);
        for (Entity e : server.entities()) if (e.m_19879_() == n) return e;
        throw new IllegalArgumentException("no entity " + id);
    }

    private void give(Item item, int count, int damage) {
        ItemStack stack = new ItemStack(item, count);
        if (damage > 0) stack.m_41721_(damage);
        System.out.println("[command] Gave " + count + " [" + stack.m_41786_().getString() + "] to " + player.getScoreboardName());
        player.m_150109_().m_150079_(stack);
    }

    private void use() {
        Inventory inv = player.m_150109_();
        ItemStack held = inv.getSelected();
        if (held.m_41619_()) {
            System.out.println("[log] use: empty hand");
            return;
        }
        InteractionResultHolder<ItemStack> r = held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        if (r.m_19095_() != held) inv.m_6836_(inv.f_35977_, r.m_19095_());
        System.out.println("[log] use: " + r.m_19089_());
    }

    private void spawn(String[] a) {
        boolean at = a.length > 4;
        Entity e = server.spawn((ServerLevel) player.m_9236_(), a[1],
                at ? Double.parseDouble(a[2]) : player.m_20185_(),
                at ? Double.parseDouble(a[3]) : player.m_20186_(),
                at ? Double.parseDouble(a[4]) : player.m_20189_());
        System.out.println(e == null ? "[log] cannot spawn " + a[1] : "[log] spawned " + describe(e).substring("[log] ".length()));
    }

    private void inventory() {
        Inventory inv = player.m_150109_();
        System.out.println("[log] inventory of " + player.getScoreboardName() + " (selected " + inv.f_35977_ + "):");
        for (int i = 0; i < inv.m_6643_(); i++) {
            if (!inv.m_8020_(i).m_41619_()) System.out.println("[log]   slot " + i + ": " + describe(inv.m_8020_(i)));
        }
        ItemStack carried = player.f_36096_.m_142621_();
        if (!carried.m_41619_()) System.out.println("[log]   carried: " + describe(carried));
    }

    private static String describe(ItemStack s) {
        String d = BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()) + " x" + s.m_41613_();
        if (s.m_41768_()) d += " damage " + s.m_41773_() + "/" + s.m_41776_();
        if (s.m_41782_()) d += " " + s.m_41783_();
        return d;
    }

    private static String describe(Entity e) {
        StringBuilder d = new StringBuilder("[log] entity " + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())
                + " \"" + e.getName().getString() + "\" at " + String.format("%.1f %.1f %.1f", e.m_20185_(), e.m_20186_(), e.m_20189_())
                + " in " + e.m_9236_().m_46472_().location());
        if (e instanceof LivingEntity l) d.append(" health ").append(l.getHealth());
        if (e instanceof Mob m && m.m_5448_() != null) d.append(" target ").append(m.m_5448_().getName().getString());
        if (EntityRenderers.rendererFor(e.m_6095_()) != null) d.append(" texture ").append(EntityRenderers.describeTexture(e));
        return d.toString();
    }
}
