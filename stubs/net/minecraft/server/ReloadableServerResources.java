// Stand-in for Minecraft's net.minecraft.server.ReloadableServerResources (not the real class): the server's data: packs (mod resources, world datapacks/, packs from AddPackFindersEvent), AddReloadListenerEvent listeners run on them, and the loot tables; load() again is `reload`.
package net.minecraft.server;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ReloadableServerResources {
    public static final String MOD_RESOURCES_ID = "mod_resources";

    private final PackRepository packRepository;
    private final IEventBus forgeBus;
    private final LootDataManager lootData = new LootDataManager();
    private MultiPackResourceManager resourceManager;

    public ReloadableServerResources(PackRepository packRepository, IEventBus forgeBus) {
        this.packRepository = packRepository;
        this.forgeBus = forgeBus;
    }

    public static List<RepositorySource> firePackFinders(IEventBus modBus) {
        List<RepositorySource> found = new ArrayList<>();
        modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA, found::add));
        return found;
    }

    public static PackRepository createPackRepository(@Nullable Path modResourcesRoot, @Nullable Path worldDatapacks,
                                                      List<RepositorySource> extraSources) {
        PackRepository repo = new PackRepository();
        if (modResourcesRoot != null) repo.addPackFinder(modResourcesSource(modResourcesRoot));
        if (worldDatapacks != null) repo.addPackFinder(new FolderRepositorySource(worldDatapacks, PackType.SERVER_DATA, PackSource.WORLD));
        for (RepositorySource s : extraSources) repo.addPackFinder(s);
        return repo;
    }

    private static RepositorySource modResourcesSource(Path root) {
        return onLoad -> {
            Pack.ResourcesSupplier supplier = id -> new PathPackResources(id, root, true);
            Pack.Info info = Pack.readPackInfo(MOD_RESOURCES_ID, supplier);
            if (info == null) info = new Pack.Info(Component.m_237113_("Mod resources"), 15);
            onLoad.accept(new Pack(MOD_RESOURCES_ID, Component.m_237113_("Mod Resources"), true, supplier, info,
                    PackType.SERVER_DATA, Pack.Position.BOTTOM, true, PackSource.DEFAULT));
        };
    }

    @Nullable
    public static Path findModResourcesRoot() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ReloadableServerResources.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources("META-INF/mods.toml");
            if (!urls.hasMoreElements()) return null;
            URI uri = urls.nextElement().toURI();
            if ("jar".equals(uri.getScheme())) {
                FileSystem fs;
                try {
                    fs = FileSystems.getFileSystem(uri);
                } catch (FileSystemNotFoundException e) {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                }
                return fs.getPath("/");
            }
            return Paths.get(uri).getParent().getParent();
        } catch (Exception e) {
            System.out.println("[log] Could not find the mod's resources: " + e);
            return null;
        }
    }

    public void load() {
        packRepository.reload();
        List<Pack> packs = packRepository.getSelectedPacks();
        List<String> ids = new ArrayList<>();
        for (Pack p : packs) ids.add(p.getId());
        System.out.println("[log] Data packs: " + String.join(", ", ids));

        if (resourceManager != null) resourceManager.close();
        resourceManager = new MultiPackResourceManager(PackType.SERVER_DATA, packRepository.openAllSelected());

        AddReloadListenerEvent event = new AddReloadListenerEvent(this);
        forgeBus.post(event);
        Executor direct = Runnable::run;
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> wait(T value) { return CompletableFuture.completedFuture(value); }
        };
        // Listeners run one after another on the calling thread, the barrier passes at once, and a
        // failure is logged and skipped; in the game all listeners prepare on worker threads, each
        // waits at the barrier until every listener has prepared, and one failure fails the whole
        // reload.
        for (PreparableReloadListener listener : event.getListeners()) {
            try {
                listener.reload(barrier, resourceManager, InactiveProfiler.INSTANCE, InactiveProfiler.INSTANCE, direct, direct).join();
            } catch (Exception e) {
                System.out.println("[log] Reload listener " + listener.getName() + " failed: " + e);
            }
        }

        // Loot tables load here, after the listeners; in the game the loot data manager is one of
        // the reload listeners.
        lootData.load(forgeBus);
    }

    public ResourceManager getResourceManager() { return resourceManager; }

    public PackRepository getPackRepository() { return packRepository; }

    public LootDataManager getLootData() { return lootData; }
}
