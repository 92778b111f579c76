// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel (not the real class): the player body model (wide or slim arms); nothing is rendered.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * The slim flag is ignored here, unlike Minecraft, which keeps it to pick slim arms.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }

}
