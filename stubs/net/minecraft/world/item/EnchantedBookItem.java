// Stand-in for Minecraft's net.minecraft.world.item.EnchantedBookItem (not the real class): a book whose enchantments are stored under "StoredEnchantments" as {id, lvl} entries.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/**
 * Adds an enchantment to a book's stored list and raises the level of an entry that has the same
 * id rather than adding a second one. This stub compares ids as plain strings, where Minecraft
 * parses them as resource locations.
 */
public class EnchantedBookItem extends Item {
    public static final String TAG_STORED_ENCHANTMENTS = "StoredEnchantments";

    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    public static ListTag getEnchantments(ItemStack stack) {
        CompoundTag tag = stack.getTag();
        return tag != null ? tag.m_128437_(TAG_STORED_ENCHANTMENTS, 10) : new ListTag();
    }
    public static ListTag m_41163_(ItemStack stack) { return getEnchantments(stack); }

    public static void addEnchantment(ItemStack stack, EnchantmentInstance inst) {
        ListTag list = getEnchantments(stack);
        String id = inst.enchantment.getId().toString();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            if (id.equals(t.getString("id"))) {
                if (t.m_128448_("lvl") < inst.level) t.putShort("lvl", (short) inst.level);
                return;
            }
        }
        CompoundTag t = new CompoundTag();
        t.putString("id", id);
        t.putShort("lvl", (short) inst.level);
        list.add(t);
        stack.getOrCreateTag().m_128365_(TAG_STORED_ENCHANTMENTS, list);
    }
}
