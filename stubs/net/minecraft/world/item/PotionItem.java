// Stand-in for Minecraft's net.minecraft.world.item.PotionItem (not the real class): a potion bottle named after the potion stored on the stack.
package net.minecraft.world.item;

import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    @Override
    public String getDescriptionId(ItemStack stack) {
        return PotionUtils.getPotion(stack).getName(getDescriptionId() + ".effect.");
    }
}
