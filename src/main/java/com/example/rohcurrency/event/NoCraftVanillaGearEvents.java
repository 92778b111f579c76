/*
 * Takes back vanilla tools, weapons and armor right after they are crafted and returns the
 * crafting grid's contents instead. onCraft filters for matching minecraft item paths, copies the
 * grid into a PendingRefund stored per player in PENDING, and queues one task on the server.
 * Further matching crafts from the same grid, while that entry is still in PENDING, only add to
 * its count. The task removes that many crafted items through removeCrafted and clears the grid.
 * It gives back the copied grid through giveOrDrop only if every crafted item was recovered, and
 * finally notifies the menu and sends the player a red message.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.RohCurrencyMod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NoCraftVanillaGearEvents {

    private NoCraftVanillaGearEvents() {}

    /**
     * Matches registry paths such as diamond_pickaxe or wooden_hoe but not trident; it is only
     * checked after the minecraft namespace test.
     */
    private static final Pattern TOOL_WEAPON = Pattern.compile("^(wooden|stone|iron|golden|diamond|netherite)_(sword|pickaxe|axe|shovel|hoe)$");
    /**
     * Chainmail and turtle are not in the material list, so chainmail_helmet and turtle_helmet
     * don't match.
     */
    private static final Pattern ARMOR = Pattern.compile("^(leather|iron|golden|diamond|netherite)_(helmet|chestplate|leggings|boots)$");

    /**
     * The grid is compared by identity, snapshot holds the grid contents copied at the first
     * blocked craft, sample matches later crafts and finds the items to remove, and craftedCount
     * is the running total.
     */
    private static final class PendingRefund {
        final Container matrix;
        final ItemStack[] snapshot;
        final ItemStack sample;
        int craftedCount;

        PendingRefund(Container matrix, ItemStack[] snapshot, ItemStack sample, int craftedCount) {
            this.matrix = matrix;
            this.snapshot = snapshot;
            this.sample = sample;
            this.craftedCount = craftedCount;
        }
    }

    // Per-player pending refund, so consecutive crafts from the same grid are handled by one refund.
    private static final Map<UUID, PendingRefund> PENDING = new HashMap<>();

    private static ResourceLocation id(ItemStack st) {
        return BuiltInRegistries.f_257033_.m_7981_(st.m_41720_());
    }

    /**
     * False when the registry lookup gives no key; otherwise true only for the minecraft
     * namespace.
     */
    private static boolean isMinecraft(ItemStack out) {
        ResourceLocation key = id(out);
        return key != null && "minecraft".equals(key.m_135827_());
    }

    /**
     * Empty stacks are skipped; if the inventory insert returns false, the same stack object is
     * passed on to be dropped.
     */
    private static void giveOrDrop(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        boolean ok = player.m_150109_().m_36054_(stack);
        if (!ok) {
            player.m_36176_(stack, false);
        }
    }

    /**
     * Takes up to removeCount items matching target, first from the stack held through the
     * player's menu, then from each inventory slot, then from item entities within 4 blocks whose
     * owner equals the player, and returns how many are still missing. For example, 3 swords with
     * 1 carried and 1 in the inventory leave 1 to find on the ground; 0 means all were recovered.
     */
    private static int removeCrafted(Player player, ItemStack target, int removeCount) {
        // A count of zero or less, or an empty target, returns the count unchanged and touches
        // nothing.
        if (removeCount <= 0 || target.m_41619_()) return removeCount;

        ItemStack carried = player.f_36096_.m_142621_();
        if (!carried.m_41619_() && ItemStack.m_150942_(carried, target)) {
            int rm = Math.min(removeCount, carried.m_41613_());
            carried.m_41774_(rm);
            removeCount -= rm;
            // A carried stack shrunk to nothing is replaced by the shared empty stack.
            if (carried.m_41619_()) {
                player.f_36096_.m_142503_(ItemStack.f_41583_);
            }
        }

        for (int i = 0; i < player.m_150109_().m_6643_() && removeCount > 0; i++) {
            ItemStack st = player.m_150109_().m_8020_(i);
            if (st.m_41619_() || !ItemStack.m_150942_(st, target)) continue;
            int rm = Math.min(removeCount, st.m_41613_());
            st.m_41774_(rm);
            removeCount -= rm;
        }

        if (removeCount <= 0) return removeCount;

        // Fallback: remove from nearby item entities dropped by this player.
        for (ItemEntity ie : player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(4.0))) {
            if (removeCount <= 0) break;
            if (!player.equals(ie.m_19749_())) continue;
            ItemStack st = ie.m_32055_();
            if (!ItemStack.m_150942_(st, target)) continue;
            int rm = Math.min(removeCount, st.m_41613_());
            st.m_41774_(rm);
            removeCount -= rm;
            // An emptied entity is removed; otherwise it is given a fresh copy of the shrunk stack
            // so that it holds the new count.
            if (st.m_41619_()) {
                ie.m_146870_();
            } else {
                ie.m_32045_(st.m_41777_());
            }
        }

        return removeCount;
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent e) {
        Player player = e.getEntity();
        // Only the server side with a non-null m_20194_ goes on, because the refund task is queued
        // on that object.
        if (player.m_9236_().f_46443_) return;
        if (player.m_20194_() == null) return;

        ItemStack crafted = e.getCrafting();
        if (crafted.m_41619_() || !isMinecraft(crafted)) return;
        ResourceLocation key = id(crafted);
        if (key == null) return;

        String path = key.m_135815_();
        // Blocked only when the whole path matches one of the patterns, e.g. iron_chestplate.
        boolean blocked = TOOL_WEAPON.matcher(path).matches() || ARMOR.matcher(path).matches();
        if (!blocked) return;

        Container matrix = e.getInventory();
        UUID uuid = player.m_20148_();
        PendingRefund pending = PENDING.get(uuid);

        // A new refund starts when none is pending, the grid is a different Container instance, or
        // the crafted stack doesn't match the stored sample. Crafting iron_sword and then
        // golden_sword replaces the stored entry, and the earlier task still runs for its own
        // entry.
        if (pending == null || pending.matrix != matrix || !ItemStack.m_150942_(pending.sample, crafted)) {
            int size = matrix.m_6643_();
            ItemStack[] snap = new ItemStack[size];
            for (int i = 0; i < size; i++) {
                // Copies are kept so later changes to the grid slots don't alter what gets
                // refunded.
                snap[i] = matrix.m_8020_(i).m_41777_();
            }
            final PendingRefund fresh = new PendingRefund(matrix, snap, crafted.m_41777_(), crafted.m_41613_());
            PENDING.put(uuid, fresh);

            player.m_20194_().execute(() -> {
                // Removes the entry only if it is still this one, so a newer refund stored for the
                // player survives; later crafts then start their own refund.
                PENDING.remove(uuid, fresh);

                // Uses the total summed over all merged crafts; two sword crafts merged into one
                // entry ask for 2 swords back.
                int leftover = removeCrafted(player, fresh.sample, fresh.craftedCount);

                // The grid is emptied even when the refund below is skipped.
                for (int i = 0; i < fresh.matrix.m_6643_(); i++) {
                    fresh.matrix.m_6836_(i, ItemStack.f_41583_);
                }

                // The snapshot is returned only when every crafted item was taken back, so the
                // player can't keep both.
                if (leftover == 0) {
                    for (ItemStack st : fresh.snapshot) {
                        if (!st.m_41619_()) {
                            giveOrDrop(player, st);
                        }
                    }
                } else {
                    RohCurrencyMod.LOGGER.warn("Blocked craft refund skipped for {}: {}x{} not recovered",
                            player.m_36316_().getName(), leftover, fresh.sample.m_41720_());
                }

                player.f_36096_.m_6199_(fresh.matrix);
                player.f_36096_.m_38946_();
                player.m_5661_(Component.m_237115_("msg.rohcurrency.block_vanilla_gear_craft").m_130940_(ChatFormatting.RED), true);
            });
        } else {
            // Same grid and same item as the pending refund: only the count grows, e.g. from 1 to
            // 2, and the task already queued handles both.
            pending.craftedCount += crafted.m_41613_();
        }
    }
}
