// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.LivingEntity;

public interface EntityRendererProvider<T extends LivingEntity> {
	MobRenderer<?, ?> create(Context context);

	record Context(EntityRenderDispatcher getEntityRenderDispatcher) {
		/**
		 * An unregistered layer throws NullPointerException here, not Minecraft's
		 * IllegalArgumentException.
		 */
		public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityRenderDispatcher.LAYERS.get(layer).bakeRoot(); }
	}
}
