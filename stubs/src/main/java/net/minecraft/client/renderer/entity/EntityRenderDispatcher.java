// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class EntityRenderDispatcher {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
	public final Camera camera = new Camera();
	private final Map<EntityType<?>, MobRenderer<?, ?>> renderers = new HashMap<>();

	/**
	 * Renderers are made once, here, from PROVIDERS; Minecraft makes them on every resource
	 * reload.
	 */
	public EntityRenderDispatcher() { PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(new EntityRendererProvider.Context(this)))); }

	public void render(LivingEntity entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		((MobRenderer) renderers.get(entity.getType())).render((PathfinderMob) entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
	}

	public static class Camera {
		public Vec3 position = Vec3.ZERO;

		public Vec3 getPosition() { return position; }
	}
}
