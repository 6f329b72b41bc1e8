// Minecraft stand-in, with EntityRenderer's part.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.PathfinderMob;

public abstract class MobRenderer<T extends PathfinderMob, M> {
	protected final EntityRenderDispatcher entityRenderDispatcher;

	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { entityRenderDispatcher = context.getEntityRenderDispatcher(); }
	public abstract net.minecraft.resources.ResourceLocation getTextureLocation(T entity);

	/**
	 * Only requests the render type's buffer; no model, shadow or name tag is drawn.
	 */
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		RenderType type = getRenderType(entity, true, false, false);
		if (type != null) buffer.getBuffer(type);
	}

	protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) { return bodyVisible ? RenderType.entityCutoutNoCull(getTextureLocation(entity)) : null; }
}
