// Minecraft stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> {
	public HumanoidModel(ModelPart root) {}
	/**
	 * Empty mesh, with both arguments ignored; Minecraft's builds the humanoid parts.
	 */
	public static LayerDefinition.MeshDefinition createMesh(CubeDeformation deformation, float yOffset) { return new LayerDefinition.MeshDefinition(); }
}
