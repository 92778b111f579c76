// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal (not the real class): the goal that looks around at random (plain).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    /**
     * Ignores the mob and does nothing, unlike the real goal, which turns its head.
     */
    public RandomLookAroundGoal(Mob mob) {}
}
