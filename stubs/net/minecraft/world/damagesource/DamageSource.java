// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (not the real class): a kind of damage and the entity responsible.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    @Nullable private final Entity causingEntity;

    /**
     * The message id and direct entity are dropped here; the real class keeps both.
     */
    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    public static DamageSource attackBy(@Nullable Entity attacker) {
        if (attacker == null) return new DamageSource("generic", null, null);
        return new DamageSource(attacker instanceof Player ? "player" : "mob", attacker, attacker);
    }

    @Nullable public Entity m_7639_() { return causingEntity; }
}
