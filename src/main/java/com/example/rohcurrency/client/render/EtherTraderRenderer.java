/*
 * Renders every trader entity with the humanoid player model and a skin chosen by trader kind. The
 * kind comes from the entity's registered type first and from its stored kind only when the type
 * is none of the five specific trader types. The texture lookup then maps that kind onto one of
 * five textures, with the blacksmith skin as the default.
 */
package com.example.rohcurrency.client.render;

import com.example.rohcurrency.RohCurrencyMod;
import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.trade.TraderKind;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EtherTraderRenderer extends HumanoidMobRenderer<EtherTraderEntity, PlayerModel<EtherTraderEntity>> {

    private static final ResourceLocation TEX_BLACKSMITH =
            ResourceLocation.fromNamespaceAndPath(RohCurrencyMod.MODID, "textures/entity/blacksmith_trader_npc.png");
    private static final ResourceLocation TEX_CHEF =
            ResourceLocation.fromNamespaceAndPath(RohCurrencyMod.MODID, "textures/entity/chef_trader_npc.png");
    private static final ResourceLocation TEX_ALCHEMIST =
            ResourceLocation.fromNamespaceAndPath(RohCurrencyMod.MODID, "textures/entity/alchemist_trader_npc.png");
    private static final ResourceLocation TEX_HERBALIST =
            ResourceLocation.fromNamespaceAndPath(RohCurrencyMod.MODID, "textures/entity/herbalist_trader_npc.png");

    private static final ResourceLocation TEX_SPAWN_EGG =
            ResourceLocation.fromNamespaceAndPath(RohCurrencyMod.MODID, "textures/entity/spawn_egg_trader_npc.png");

    /**
     * Builds the player model from the f_171166_ layer with its boolean flag set to true, and
     * gives the renderer a shadow radius of 0.5.
     */
    public EtherTraderRenderer(EntityRendererProvider.Context ctx) {
        super(
                ctx,
                new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171166_), true),
                0.5f
        );
    }

    // The registered entity type decides the kind; the entity's own kind is the fallback
    private TraderKind resolveKind(EtherTraderEntity e) {
        // The checks can run in any order because each entity has exactly one type. An entity of
        // the base ETHER_TRADER type matches none of them and falls through to getTraderKind().
        if (e.m_6095_() == ModEntities.CHEF_TRADER.get()) return TraderKind.CHEF;
        if (e.m_6095_() == ModEntities.ALCHEMIST_TRADER.get()) return TraderKind.ALCHEMIST;
        if (e.m_6095_() == ModEntities.HERBALIST_TRADER.get()) return TraderKind.HERBALIST;
        if (e.m_6095_() == ModEntities.BLACKSMITH_TRADER.get()) return TraderKind.BLACKSMITH;
        if (e.m_6095_() == ModEntities.SPAWN_EGG_TRADER.get()) return TraderKind.SPAWN_EGG;
        return e.getTraderKind();
    }

    @Override
    public ResourceLocation m_5478_(EtherTraderEntity entity) {
        // This texture lookup runs for each rendered entity, and resolveKind is evaluated again on
        // every call.
        return switch (resolveKind(entity)) {
            case CHEF -> TEX_CHEF;
            case ALCHEMIST -> TEX_ALCHEMIST;
            case HERBALIST -> TEX_HERBALIST;
            case SPAWN_EGG -> TEX_SPAWN_EGG;
            // BLACKSMITH, and any other kind that getTraderKind returns for a base-type trader,
            // falls through to the blacksmith skin.
            default -> TEX_BLACKSMITH;
        };
    }
}
