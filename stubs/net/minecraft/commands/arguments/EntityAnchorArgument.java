// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument (not the real class): the feet/eyes anchor an entity looks from or at.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        EYES;

        public Vec3 apply(Entity entity) {
            return entity.m_146892_();
        }
    }
}
