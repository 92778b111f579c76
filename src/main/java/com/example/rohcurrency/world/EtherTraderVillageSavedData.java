/*
 * Keeps a saved map from village id to a bitmask of the trader kinds already spawned there, one
 * bit per TraderKind ordinal. get looks the instance up through the server rather than the given
 * level, so calls from any level of one server share a single record. The mutators write only when
 * a mask really changes and then flag the data for saving. The save method writes each entry as an
 * id/mask compound in one list, and load rebuilds the map from that list.
 */
package com.example.rohcurrency.world;

import com.example.rohcurrency.world.trade.TraderKind;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Records, for each village id, which TraderKinds have been spawned.
 * Persists across save reloads.
 */
public final class EtherTraderVillageSavedData extends SavedData {

    /**
     * Save and load must use this same key; a tag without it loads as an empty map.
     */
    private static final String KEY_MASKS = "KindMasks";

    /** Bitmask per village id; bit N = 1 << TraderKind.ordinal(). */
    private final Long2IntMap masks = new Long2IntOpenHashMap();

    /**
     * Storage name under which the data is found on later loads.
     */
    private static final String FILE_NAME = "rohcurrency_ethertrader_villages";

    /**
     * Ids never stored read as 0, meaning no kind has been spawned there yet.
     */
    private int getMask(long villageId) {
        return masks.getOrDefault(villageId, 0);
    }

    /**
     * Replaces the whole mask, clearing any bits not in the new value; an equal value skips both
     * the put and the dirty flag.
     */
    public void setMask(long villageId, int mask) {
        int old = getMask(villageId);
        if (old != mask) {
            masks.put(villageId, mask);
            this.m_77762_();
        }
    }

    public boolean isKindSpawned(long villageId, TraderKind kind) {
        int bit = (1 << kind.ordinal());
        return (getMask(villageId) & bit) != 0;
    }

    /**
     * Builds the mask of every kind's bit and checks that the stored mask contains all of them;
     * with ordinals 0..2 the required mask is 0b111, so a stored 0b101 returns false, while extra
     * stored bits never make it fail.
     */
    public boolean allKindsSpawned(long villageId) {
        int mask = 0;
        for (TraderKind k : TraderKind.values()) {
            mask |= (1 << k.ordinal());
        }
        return (getMask(villageId) & mask) == mask;
    }

    /** Mark the kind as spawned for this village and mark data dirty. */
    public void markKindSpawned(long villageId, TraderKind kind) {
        int bit = (1 << kind.ordinal());
        int old = getMask(villageId);
        // OR keeps earlier bits; if the kind was already set, next equals old and nothing is
        // written or flagged.
        int next = old | bit;
        if (next != old) {
            masks.put(villageId, next);
            this.m_77762_();
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag mlist = new ListTag();
        for (var e : masks.long2IntEntrySet()) {
            CompoundTag t = new CompoundTag();
            t.m_128356_("id", e.getLongKey());
            t.m_128405_("mask", e.getIntValue());
            mlist.add(t);
        }
        tag.m_128365_(KEY_MASKS, mlist);
        return tag;
    }

    public static EtherTraderVillageSavedData load(CompoundTag tag) {
        EtherTraderVillageSavedData d = new EtherTraderVillageSavedData();
        if (tag.m_128441_(KEY_MASKS)) {
            ListTag mlist = tag.m_128437_(KEY_MASKS, Tag.TAG_COMPOUND);
            for (int i = 0; i < mlist.size(); i++) {
                CompoundTag t = mlist.m_128728_(i);
                long id = t.m_128454_("id");
                int mask = t.m_128451_("mask");
                d.masks.put(id, mask);
            }
        }
        return d;
    }

    public static EtherTraderVillageSavedData get(ServerLevel level) {
        ServerLevel overworld = level.m_7654_().m_129783_();
        // The storage calls load when a saved file exists and the no-arg constructor otherwise.
        return overworld.m_8895_().m_164861_(
                EtherTraderVillageSavedData::load,
                EtherTraderVillageSavedData::new,
                FILE_NAME
        );
    }
}
