// Stand-in for Minecraft's net.minecraft.server.packs.repository.PackRepository (not the real class): gathers packs from its sources; all found packs are selected, bottom ones first, top ones last (a later pack wins).
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.PackResources;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();
    private final Map<String, Pack> available = new LinkedHashMap<>();

    public PackRepository(RepositorySource... sources) {
        for (RepositorySource s : sources) this.sources.add(s);
    }

    public synchronized void addPackFinder(RepositorySource source) { sources.add(source); }

    public void reload() {
        available.clear();
        for (RepositorySource source : sources) {
            source.loadPacks(pack -> {
                if (available.containsKey(pack.getId())) {
                    System.out.println("[log] Duplicate pack id " + pack.getId() + " ignored");
                } else {
                    available.put(pack.getId(), pack);
                }
            });
        }
    }

    /**
     * Every available pack counts as selected here; the game's repository returns only the packs
     * chosen through setSelected.
     */
    public List<Pack> getSelectedPacks() {
        List<Pack> out = new ArrayList<>();
        for (Pack p : available.values()) if (p.getDefaultPosition() == Pack.Position.BOTTOM) out.add(p);
        for (Pack p : available.values()) if (p.getDefaultPosition() == Pack.Position.TOP) out.add(p);
        return out;
    }

    public Collection<String> getSelectedIds() {
        List<String> out = new ArrayList<>();
        for (Pack p : getSelectedPacks()) out.add(p.getId());
        return out;
    }

    public List<PackResources> openAllSelected() {
        List<PackResources> out = new ArrayList<>();
        for (Pack p : getSelectedPacks()) out.add(p.open());
        return out;
    }
}
