/*
 * Humanoid model for Herobrine, whose layer is the standard player-shaped mesh with no inflation
 * on a 64 by 64 texture.
 */
package com.cytevia.gman.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HerobrineModel<T extends LivingEntity> extends HumanoidModel<T> {
	public HerobrineModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
	}
}
