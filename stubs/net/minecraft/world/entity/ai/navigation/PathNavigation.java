// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (not the real class): a mob's path following (no paths are made here; stop clears).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    protected final Mob mob;
    private boolean moving;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void m_26573_() { moving = false; }
    public void stop() { m_26573_(); }
}
