// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal (not the real class): the goal that floats in water (plain).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    /**
     * Ignores the mob and does nothing, unlike the real goal, which makes it swim up.
     */
    public FloatGoal(Mob mob) {}
}
