// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager (not the real class): a villager without profession (no trades) for village checks.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's villager, this one gets no trades when its offers are built, and breeding it
 * throws instead of making a child.
 */
public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().add(Attributes.f_22279_, 0.5).add(Attributes.f_22277_, 48.0);
    }

    @Override protected void m_7604_() { }

    @Override protected void m_8058_(MerchantOffer offer) { }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        throw new UnsupportedOperationException("villager breeding (no job uses it)");
    }
}
