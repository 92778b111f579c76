// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (not the real class): a mob's path following (no paths are made here; stop clears).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    public PathNavigation(Mob mob) {}

    public void m_26573_() {}
}
