// Stand-in for Minecraft's net.minecraft.world.entity.Mob (not the real class): AI holders (goals, navigation, look control) kept plain, target, aggression, home restriction, and right-click handling.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected PathNavigation navigation;
    protected LookControl lookControl;
    @Nullable private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    @Nullable private BlockPos restrictCenter;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new PathNavigation(this);
        this.lookControl = new LookControl(this);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().add(Attributes.f_22277_, 16.0).add(Attributes.f_22282_);
    }

    protected void m_8099_() { }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    /**
     * A dead target is cleared on read in this stub, while Minecraft's getTarget just returns the
     * stored target.
     */
    @Nullable public LivingEntity m_5448_() {
        if (target != null && !target.m_6084_()) target = null;
        return target;
    }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_5912_() { return aggressive; }

    public void m_21530_() { this.persistenceRequired = true; }
    public void m_21446_(BlockPos center, int radius) { this.restrictCenter = center; this.restrictRadius = radius; }
    @Nullable public BlockPos getRestrictCenter() { return restrictCenter; }
    public float getRestrictRadius() { return restrictRadius; }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Leash, name tag and spawn-egg handling are skipped here, unlike Minecraft's Mob, which
        // checks them before mobInteract.
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_5448_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (restrictCenter != null) {
            tag.m_128405_("HomeX", restrictCenter.m_123341_());
            tag.m_128405_("HomeY", restrictCenter.m_123342_());
            tag.m_128405_("HomeZ", restrictCenter.m_123343_());
            tag.m_128405_("HomeRadius", (int) restrictRadius);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        if (tag.m_128441_("HomeRadius")) {
            m_21446_(new BlockPos(tag.m_128451_("HomeX"), tag.m_128451_("HomeY"), tag.m_128451_("HomeZ")), tag.m_128451_("HomeRadius"));
        }
    }
}
