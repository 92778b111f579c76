/*
 * Registers two command trees on the given dispatcher: /ethertrader, which spawns one trader of a
 * chosen TraderKind at the sender's position, and /ether, which reads or changes Ether balances
 * through EtherWalletUtil. Each command body reads its arguments from the context, calls
 * EtherWalletUtil or spawnTrader, sends a text reply to the source, and returns an int that
 * Brigadier reports as the command result. The add, set and take subcommands and the whole
 * /ethertrader tree sit behind a requires predicate with argument 2, while get and pay have no
 * requires. No state is kept in this class.
 */
package com.example.rohcurrency.command;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.trade.TraderKind;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class ModCommands {
    private ModCommands() {}

    /**
     * Builds both trees in one pass; the trailing executes on the /ethertrader root makes the bare
     * command, with no kind given, spawn a BLACKSMITH just as /ethertrader blacksmith does.
     */
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        /* ----------- /ethertrader direct spawn cmds ----------- */

        d.register(Commands.m_82127_("ethertrader")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("blacksmith")
                        .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.BLACKSMITH)))
                .then(Commands.m_82127_("chef")
                        .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.CHEF)))
                .then(Commands.m_82127_("alchemist")
                        .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.ALCHEMIST)))
                .then(Commands.m_82127_("herbalist")
                        .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.HERBALIST)))
                .then(Commands.m_82127_("SpawnEgg")
                        .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.SPAWN_EGG)))
                .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.BLACKSMITH)));
        /* ----------- /ether ... wallet balance cmds ------------ */

        d.register(Commands.m_82127_("ether")
                .then(Commands.m_82127_("get")
                        .executes(ctx -> {
                            // Anyone can run get; it reads the balance of the source's player and
                            // replies, for example "Ether: $ 250" for a balance of 250, then
                            // returns 1.
                            CommandSourceStack src = ctx.getSource();
                            ServerPlayer self = src.m_81375_();
                            long v = EtherWalletUtil.get(self);
                            src.m_288197_(() -> Component.m_237113_("Ether: $ " + v), false);
                            return 1;
                        }))
                .then(Commands.m_82127_("add")
                        .requires(s -> s.m_6761_(2))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                                        .executes(ctx -> {
                                            // longArg(0) sets a minimum of 0 for amount, so an add
                                            // of 0 is accepted and only produces the message.
                                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                                            long amount = LongArgumentType.getLong(ctx, "amount");

                                            // count changes inside the loop, so it is not
                                            // effectively final and cannot be captured by the
                                            // reply lambda; the message is therefore built before
                                            // the reply and the lambda captures msg instead.
                                            int count = 0;
                                            for (ServerPlayer p : targets) {
                                                EtherWalletUtil.add(p, amount);
                                                count++;
                                            }

                                            Component msg = Component.m_237113_("Added $ " + amount + " to " + count + " player(s).");

                                            ctx.getSource().m_288197_(() -> msg, true);
                                            // The command result is the number of players
                                            // credited, e.g. a selector matching three players
                                            // with amount 50 replies "Added $ 50 to 3 player(s)."
                                            // and returns 3.
                                            return count;
                                        }))))


                .then(Commands.m_82127_("set")
                        .requires(s -> s.m_6761_(2))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                                        .executes(ctx -> {
                                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                                            long amount = LongArgumentType.getLong(ctx, "amount");

                                            int count = 0;
                                            for (ServerPlayer p : targets) {
                                                // Each matched balance is overwritten with amount
                                                // rather than added to; an empty collection would
                                                // leave count at 0 and return 0.
                                                EtherWalletUtil.set(p, amount);
                                                count++;
                                            }

                                            Component msg = Component.m_237113_("Set Ether to $ " + amount + " for " + count + " player(s).");

                                            ctx.getSource().m_288197_(() -> msg, true);
                                            return count;
                                        }))))


// ----------------- /ether take -----------------
                .then(Commands.m_82127_("take")
                        .requires(s -> s.m_6761_(2))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                                        .executes(ctx -> {
                                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                                            long amount = LongArgumentType.getLong(ctx, "amount");

                                            // ok counts only the players for whom trySpend reports
                                            // success, so partial results show up: with three
                                            // targets where one call fails, the reply reads "Took
                                            // $ 20 from 2/3 player(s)." and the command returns 2.
                                            int ok = 0;
                                            for (ServerPlayer p : targets) {
                                                if (EtherWalletUtil.trySpend(p, amount)) ok++;
                                            }

                                            Component msg = Component.m_237113_(
                                                    "Took $ " + amount + " from " + ok + "/" + targets.size() + " player(s)."
                                            );

                                            ctx.getSource().m_288197_(() -> msg, true);
                                            return ok;
                                        }))))


// ----------------- /ether pay -----------------
                .then(Commands.m_82127_("pay")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                                        .executes(ctx -> {
                                            CommandSourceStack src = ctx.getSource();
                                            ServerPlayer from = src.m_81375_();
                                            ServerPlayer to = EntityArgument.m_91474_(ctx, "target");
                                            // longArg(1) makes the minimum 1 here, unlike the 0
                                            // the admin subcommands accept, so a payment moves a
                                            // positive sum.
                                            long amount = LongArgumentType.getLong(ctx, "amount");

                                            // Payer and target are compared by their m_20148_
                                            // values; paying oneself is refused before any balance
                                            // is touched, returning 0.
                                            if (from.m_20148_().equals(to.m_20148_())) {
                                                src.m_81352_(Component.m_237113_("You cannot pay yourself."));
                                                return 0;
                                            }

                                            // trySpend runs before add so the target is credited
                                            // only when the payer's deduction succeeded; reversing
                                            // the order would credit the target even when the
                                            // payer lacked the funds.
                                            if (!EtherWalletUtil.trySpend(from, amount)) {
                                                src.m_81352_(Component.m_237113_("Not enough Ether.").m_130940_(ChatFormatting.RED));
                                                return 0;
                                            }

                                            EtherWalletUtil.add(to, amount);
                                            // Both sides are told: the sender through the source
                                            // reply and the recipient through a green message sent
                                            // directly to that player, each naming the other
                                            // player.
                                            src.m_288197_(() -> Component.m_237113_("Paid $ " + amount + " to " + to.m_36316_().getName() + "."), false);
                                            to.m_213846_(Component.m_237113_("Received $ " + amount + " from " + from.m_36316_().getName() + ".")
                                                    .m_130940_(ChatFormatting.GREEN));
                                            return 1;
                                        })))));

    }

    /* --------------- trader spawn helper ---------------- */

    private static int spawnTrader(CommandSourceStack src, TraderKind kind) {
        // The spawn point is the block position built from the source's position; the result is 1
        // when a trader was added and 0 otherwise.
        ServerLevel level = src.m_81372_();
        BlockPos pos = BlockPos.m_274446_(src.m_81371_());

        // Each kind maps to its own registered entity type; this switch expression has no default,
        // so a new TraderKind constant will not compile until it gets a case here and in the name
        // switch below.
        EtherTraderEntity e = switch (kind) {
            case BLACKSMITH -> ModEntities.BLACKSMITH_TRADER.get()
                    .m_20615_(level);
            case CHEF -> ModEntities.CHEF_TRADER.get()
                    .m_20615_(level);
            case ALCHEMIST -> ModEntities.ALCHEMIST_TRADER.get()
                    .m_20615_(level);
            case HERBALIST -> ModEntities.HERBALIST_TRADER.get()
                    .m_20615_(level);
            case SPAWN_EGG -> ModEntities.SPAWN_EGG_TRADER.get()
                    .m_20615_(level);
        };
        // A null from the type's m_20615_ call ends the command with result 0 and no reply.
        if (e == null) return 0;

        // Adding 0.5 to x and z centres the trader in the block, e.g. block (10, 64, -3) gives
        // (10.5, 64, -2.5), with both rotation values 0.
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        level.m_7967_(e);

        String name = switch (kind) {
            case BLACKSMITH -> "Blacksmith Trader";
            case CHEF -> "Chef Trader";
            case ALCHEMIST -> "Alchemist Trader";
            case HERBALIST -> "Herbalist Trader";
            case SPAWN_EGG -> "Spawn Egg Trader";
        };
        src.m_288197_(() -> Component.m_237113_("Spawned " + name + "."), true);
        return 1;
    }

}
