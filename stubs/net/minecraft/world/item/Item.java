// Stand-in for Minecraft's net.minecraft.world.item.Item (not the real class): an item type with stack size, durability, food flag, name and right-click use.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage = 0;
        FoodProperties food;

        public Properties stacksTo(int max) {
            if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }
        public Properties m_41487_(int max) { return stacksTo(max); }

        public Properties durability(int max) {
            this.maxDamage = max;
            this.maxStackSize = 1;
            return this;
        }
        public Properties m_41503_(int max) { return durability(max); }

        public Properties food(FoodProperties food) { this.food = food; return this; }
        public Properties m_41489_(FoodProperties food) { return food(food); }
    }

    private final int maxStackSize;
    private final int maxDamage;
    private final FoodProperties food;

    public Item(Properties p) {
        this.maxStackSize = p.maxStackSize;
        this.maxDamage = p.maxDamage;
        this.food = p.food;
    }

    public int getMaxStackSize() { return maxStackSize; }
    public int m_41459_() { return getMaxStackSize(); }

    public int getMaxDamage() { return maxDamage; }
    public int m_41462_() { return getMaxDamage(); }

    public boolean canBeDepleted() { return maxDamage > 0; }
    public boolean m_41465_() { return canBeDepleted(); }

    public boolean isEdible() { return food != null; }
    public boolean m_41472_() { return isEdible(); }

    public FoodProperties getFoodProperties() { return food; }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
    public String m_5524_() { return getDescriptionId(); }

    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public String m_5671_(ItemStack stack) { return getDescriptionId(stack); }

    public Component getName(ItemStack stack) { return Component.m_237115_(getDescriptionId(stack)); }
    public Component m_7626_(ItemStack stack) { return getName(stack); }

    public Component getDescription() { return Component.m_237115_(getDescriptionId()); }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public ItemStack m_7968_() { return getDefaultInstance(); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered_item" : id.m_135815_();
    }
}
