// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (not the real class): an item with a count and an NBT tag (damage kept under "Damage" as the game does), saved as {id, Count, tag}.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean m_150930_(Item other) { return is(other); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }

    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void m_41764_(int count) { setCount(count); }

    public void grow(int n) { setCount(count + n); }

    public void shrink(int n) { grow(-n); }
    public void m_41774_(int n) { shrink(n); }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public int m_41741_() { return getMaxStackSize(); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }

    public boolean isEdible() { return getItem().isEdible(); }
    public boolean m_41614_() { return isEdible(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.copy();
        return c;
    }
    public ItemStack m_41777_() { return copy(); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = copy();
        c.setCount(n);
        return c;
    }

    public ItemStack split(int n) {
        int k = Math.min(n, getCount());
        ItemStack c = copyWithCount(k);
        shrink(k);
        return c;
    }

    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41783_() { return getTag(); }

    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public boolean m_41782_() { return hasTag(); }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void setTag(CompoundTag tag) { this.tag = tag; }
    public void m_41751_(CompoundTag tag) { setTag(tag); }

    public boolean isDamageableItem() {
        if (isEmpty() || getItem().getMaxDamage() <= 0) return false;
        return tag == null || !tag.getBoolean("Unbreakable");
    }

    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public int m_41773_() { return getDamageValue(); }

    public void setDamageValue(int damage) { getOrCreateTag().m_128405_("Damage", Math.max(0, damage)); }
    public void m_41721_(int damage) { setDamageValue(damage); }

    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public boolean m_41768_() { return isDamaged(); }

    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int m_41776_() { return getMaxDamage(); }

    /**
     * Ignores a custom name stored in the tag's display compound, which the game shows in place of
     * the item's own name.
     */
    public Component getHoverName() { return getItem().getName(this); }
    public Component m_41786_() { return getHoverName(); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        return Objects.equals(a.tag, b.tag);
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return a.getCount() == b.getCount() && isSameItemSameTags(a, b);
    }

    public CompoundTag save(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(getItem());
        out.putString("id", id == null ? "minecraft:air" : id.toString());
        out.putByte("Count", (byte) getCount());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }
    public CompoundTag m_41739_(CompoundTag out) { return save(out); }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null || item == Items.AIR) return EMPTY;
        ItemStack st = new ItemStack(item, in.getByte("Count"));
        if (in.m_128425_("tag", 10)) st.tag = in.m_128469_("tag").copy();
        return st.isEmpty() ? EMPTY : st;
    }
    public static ItemStack m_41712_(CompoundTag in) { return of(in); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
