// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager (not the real class): no recipe book here; only the host's `craft` line, done the way the game's result slot does it.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no recipes, unlike the game's RecipeManager, which loads recipes from data packs and
 * matches a crafting grid against them; craftForHost takes the result and ingredients from its
 * caller instead.
 */
public class RecipeManager {
    private RecipeManager() {}

    public static boolean craftForHost(ServerPlayer player, Item result, List<Item> ingredients, int times) {
        if (ingredients.isEmpty() || ingredients.size() > 9) {
            System.out.println("[log] craft: 1 to 9 ingredients are needed");
            return false;
        }
        if (times < 1) times = 1;
        if (new ItemStack(result).m_41619_() || ingredients.stream().anyMatch(it -> new ItemStack(it).m_41619_())) {
            System.out.println("[log] craft: air is not an item that can be crafted or used");
            return false;
        }
        Inventory inv = player.m_150109_();

        Map<Item, Integer> need = new LinkedHashMap<>();
        for (Item it : ingredients) need.merge(it, times, Integer::sum);
        for (Map.Entry<Item, Integer> e : need.entrySet()) {
            int have = 0;
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack st = inv.m_8020_(i);
                if (!st.m_41619_() && st.m_41720_() == e.getKey()) have += st.m_41613_();
            }
            if (have < e.getValue()) {
                System.out.println("[log] craft: missing " + (e.getValue() - have) + " " + id(e.getKey()));
                return false;
            }
        }

        AbstractContainerMenu menu = player.f_36096_;
        ItemStack carried = menu.m_142621_();
        ItemStack one = new ItemStack(result, 1);
        boolean shift = times > 1;
        if (!shift && !carried.m_41619_() && !ItemStack.m_150942_(carried, one)) {
            System.out.println("[log] craft: the carried stack holds something else");
            return false;
        }
        int room = shift ? 0 : one.m_41741_() - (carried.m_41619_() ? 0 : carried.m_41613_());
        for (int i = 0; shift && i < Inventory.INVENTORY_SIZE; i++) {
            ItemStack st = inv.m_8020_(i);
            room += st.m_41619_() ? one.m_41741_() : ItemStack.m_150942_(st, one) ? one.m_41741_() - st.m_41613_() : 0;
        }
        if (room < times) {
            System.out.println("[log] craft: the " + (shift ? "inventory" : "carried stack") + " cannot take " + times + " " + id(result));
            return false;
        }

        TransientCraftingContainer grid = new TransientCraftingContainer(menu, 3, 3);
        for (int slot = 0; slot < ingredients.size(); slot++) {
            grid.m_6836_(slot, take(inv, ingredients.get(slot), times));
        }

        ResultSlot resultSlot = new ResultSlot(player, grid, new ResultContainer(), 0, 0, 0);
        // Each round yields exactly one result item, whereas a game recipe may yield several items
        // per craft.
        for (int n = 0; n < times; n++) {
            ItemStack crafted = new ItemStack(result, 1);
            ItemStack held = menu.m_142621_();
            if (shift) inv.m_36054_(crafted.m_41777_());
            else if (held.m_41619_()) menu.m_142503_(crafted.m_41777_());
            else held.m_41764_(held.m_41613_() + crafted.m_41613_());
            resultSlot.m_142406_(player, crafted);   // ItemCraftedEvent, then one of each ingredient used up
        }
        menu.m_38946_();
        System.out.println("[log] crafted " + times + " " + id(result) + (shift ? " (shift-click, into the inventory)" : " (carried)"));
        return true;
    }

    private static ItemStack take(Inventory inv, Item item, int count) {
        ItemStack out = ItemStack.f_41583_;
        for (int i = 0; i < inv.m_6643_() && count > 0; i++) {
            ItemStack st = inv.m_8020_(i);
            if (st.m_41619_() || st.m_41720_() != item) continue;
            int k = Math.min(count, st.m_41613_());
            if (out.m_41619_()) {
                out = st.m_41777_();
                out.m_41764_(k);
            } else {
                out.m_41764_(out.m_41613_() + k);
            }
            st.m_41774_(k);
            if (st.m_41619_()) inv.m_6836_(i, ItemStack.f_41583_);
            count -= k;
        }
        return out;
    }

    private static String id(Item item) {
        return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item));
    }
}
