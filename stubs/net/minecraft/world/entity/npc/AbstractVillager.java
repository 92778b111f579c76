// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager (not the real class): a merchant whose offers are made by updateTrades on first ask and saved as "Offers".
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/**
 * Builds its offers lazily on first request and saves them when there are any; unlike Minecraft's
 * merchant, it keeps and saves no inventory.
 */
public abstract class AbstractVillager extends AgeableMob {
    @Nullable protected MerchantOffers f_35261_;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public MerchantOffers m_6616_() {
        if (f_35261_ == null) {
            f_35261_ = new MerchantOffers();
            m_7604_();
        }
        return f_35261_;
    }

    protected abstract void m_7604_();

    protected abstract void m_8058_(MerchantOffer offer);

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        MerchantOffers offers = m_6616_();
        if (!offers.isEmpty()) tag.m_128365_("Offers", offers.createTag());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("Offers", 10)) f_35261_ = new MerchantOffers(tag.m_128469_("Offers"));
    }
}
