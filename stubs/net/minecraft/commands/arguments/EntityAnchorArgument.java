// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument (not the real class): the feet/eyes anchor an entity looks from or at.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET("feet"),
        EYES("eyes");

        private final String name;

        Anchor(String name) { this.name = name; }

        public String getName() { return name; }

        public Vec3 apply(Entity entity) {
            return this == EYES ? entity.m_146892_() : entity.position();
        }

    }
}
