/*
 * Draws the Herobrine mob with its texture, and switches to a dissolve render type while the
 * entity is vanishing. render first stores a vanish fraction in an instance field, because
 * getRenderType reads that field during the superclass render. Shader uniforms are set before
 * drawing. The dissolve batch is flushed right after, so it is drawn while this entity's uniform
 * values are still in place.
 */
package com.cytevia.gman.client;

import com.cytevia.gman.entity.Herobrine;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class HerobrineRenderer extends MobRenderer<Herobrine, HerobrineModel<Herobrine>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("gman", "textures/entity/herobrine.png");
	/**
	 * Built on first use and shared by every renderer instance. It stays null until a vanishing
	 * entity is drawn while the shader is loaded.
	 */
	private static RenderType dissolveType;

	private float vanishProgress;

	public HerobrineRenderer(EntityRendererProvider.Context context) {
		super(context, new HerobrineModel<>(context.bakeLayer(GmanClient.HEROBRINE_LAYER)), 0.5F);
	}

	@Override
	public void render(Herobrine entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// For example, with a vanish count of 15 and partialTicks 0.5, (15 - 1 + 0.5) / 30 ≈ 0.48.
		// The -1 makes progress start at 0 on the first vanish tick.
		this.vanishProgress = entity.isVanishing() ? Mth.clamp((entity.getVanishTicks() - 1 + partialTicks) / Herobrine.VANISH_DURATION, 0.0F, 1.0F) : 0.0F;
		if (vanishProgress > 0.0F) updateUniforms(entity, partialTicks);
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		if (vanishProgress > 0.0F && dissolveType != null && buffer instanceof MultiBufferSource.BufferSource source) {
			source.endBatch(dissolveType);
		}
	}

	private void updateUniforms(Herobrine entity, float partialTicks) {
		ShaderInstance shader = GmanShaders.dissolve();
		if (shader == null) return;
		// The origin is sent relative to the camera, using the entity position interpolated
		// between its last two ticks.
		Vec3 camera = entityRenderDispatcher.camera.getPosition();
		float x = (float) (Mth.lerp(partialTicks, entity.xOld, entity.getX()) - camera.x);
		float y = (float) (Mth.lerp(partialTicks, entity.yOld, entity.getY()) - camera.y);
		float z = (float) (Mth.lerp(partialTicks, entity.zOld, entity.getZ()) - camera.z);
		Uniform origin = shader.getUniform("DissolveOrigin");
		if (origin != null) origin.set(x, y, z);
		Uniform progress = shader.getUniform("DissolveProgress");
		if (progress != null) progress.set(vanishProgress);
		Uniform time = shader.getUniform("DissolveTime");
		// Time advances by 0.05 per tick, so it grows by one unit every 20 ticks.
		if (time != null) time.set((entity.tickCount + partialTicks) * 0.05F);
	}

	@Override
	protected RenderType getRenderType(Herobrine entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		if (vanishProgress > 0.0F && bodyVisible && GmanShaders.dissolve() != null) {
			if (dissolveType == null) dissolveType = GmanRenderTypes.dissolve(TEXTURE);
			return dissolveType;
		}
		return super.getRenderType(entity, bodyVisible, translucent, glowing);
	}

	@Override
	public ResourceLocation getTextureLocation(Herobrine entity) {
		return TEXTURE;
	}
}
