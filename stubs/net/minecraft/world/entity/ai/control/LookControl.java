// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl (not the real class): takes the point a mob should look at (AI is not run).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {}

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {}
}
