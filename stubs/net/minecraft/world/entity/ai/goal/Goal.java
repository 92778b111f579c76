// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal (not the real class): an AI goal; goals are kept, not run, in this stand-in.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
