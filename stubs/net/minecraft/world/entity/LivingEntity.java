// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (not the real class): health from the type's attributes, head/body yaw, hands, and hurting through Forge's LivingHurtEvent.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private float health;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    @SuppressWarnings("unchecked")
    public double getAttributeValue(Attribute attribute) {
        // Values come straight from the type's default supplier in this stub, so modifiers and
        // base-value changes never apply, unlike Minecraft, where each entity has its own
        // attribute map.
        AttributeSupplier supplier = DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) m_6095_());
        if (supplier != null && supplier.hasAttribute(attribute)) return supplier.getValue(attribute);
        return attribute.getDefaultValue();
    }

    @Override protected void m_8097_() { }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override public boolean m_6084_() { return !isRemoved() && health > 0.0F; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only LivingHurtEvent is posted here; unlike Minecraft with Forge, there are no
        // invulnerability frames, armour, absorption, LivingAttackEvent or LivingDamageEvent.
        if (m_9236_().f_46443_ || isRemoved() || isDeadOrDying()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float dealt = event.getAmount();
        if (dealt <= 0.0F) return false;
        setHealth(health - dealt);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /**
     * The entity is removed at once in this stub, with no death event, loot or death animation as
     * in Minecraft.
     */
    public void die(DamageSource source) { remove(RemovalReason.KILLED); }

    /**
     * Head and body yaw are dropped here, whereas Minecraft's LivingEntity stores them.
     */
    @Override public void m_5616_(float yHeadRot) {}
    @Override public void m_5618_(float yBodyRot) {}

    @Override public float getEyeHeight() { return m_6095_().getHeight() * 0.85F; }

    public ItemStack getMainHandItem() { return ItemStack.f_41583_; }
    public ItemStack getOffhandItem() { return ItemStack.f_41583_; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    public RandomSource m_217043_() { return random; }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) setHealth(tag.getFloat("Health"));
    }
}
