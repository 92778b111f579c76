// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (not the real class): a humanoid body model over a model part; nothing is rendered.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public HumanoidModel(ModelPart root) {}
}
