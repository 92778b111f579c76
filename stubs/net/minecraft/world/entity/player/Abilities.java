// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities (not the real class): a player's game-mode flags (creative = instabuild), saved as "abilities".
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean f_35937_;
    public boolean mayBuild = true;

    /**
     * flySpeed and walkSpeed are neither written nor read here, unlike Minecraft's Abilities.
     */
    public void addSaveData(CompoundTag tag) {
        CompoundTag t = new CompoundTag();
        t.putBoolean("invulnerable", invulnerable);
        t.putBoolean("flying", flying);
        t.putBoolean("mayfly", mayfly);
        t.putBoolean("instabuild", f_35937_);
        t.putBoolean("mayBuild", mayBuild);
        tag.m_128365_("abilities", t);
    }

    public void loadSaveData(CompoundTag tag) {
        if (!tag.m_128425_("abilities", 10)) return;
        CompoundTag t = tag.m_128469_("abilities");
        invulnerable = t.getBoolean("invulnerable");
        flying = t.getBoolean("flying");
        mayfly = t.getBoolean("mayfly");
        f_35937_ = t.getBoolean("instabuild");
        if (t.m_128441_("mayBuild")) mayBuild = t.getBoolean("mayBuild");
    }
}
