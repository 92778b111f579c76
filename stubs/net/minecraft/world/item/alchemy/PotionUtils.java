// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionUtils (not the real class): stores and reads a stack's potion under the "Potion" tag as the game does.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static final String TAG_POTION = "Potion";

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        if (potion == Potions.EMPTY) {
            if (stack.getTag() != null) stack.getTag().m_128473_(TAG_POTION);
        } else {
            stack.getOrCreateTag().putString(TAG_POTION, potion.getId().toString());
        }
        return stack;
    }
    public static ItemStack m_43549_(ItemStack stack, Potion potion) { return setPotion(stack, potion); }

    public static Potion getPotion(ItemStack stack) {
        CompoundTag tag = stack.getTag();
        return tag == null ? Potions.EMPTY : Potions.byName(tag.getString(TAG_POTION));
    }
}
