/*
 * Registers, on the client's mod event bus, the Herobrine model layer and the renderer for the
 * Herobrine entity type. The renderer's constructor bakes its model from the same HEROBRINE_LAYER
 * key, so both registrations must use that location.
 */
package com.cytevia.gman.client;

import com.cytevia.gman.GmanEntities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "gman", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GmanClient {
	/**
	 * This key is shared by the layer definition below and by HerobrineRenderer's bakeLayer call,
	 * which finds the model through it.
	 */
	public static final ModelLayerLocation HEROBRINE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("gman", "herobrine"), "main");

	@SubscribeEvent
	public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(HEROBRINE_LAYER, HerobrineModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(GmanEntities.HEROBRINE.get(), HerobrineRenderer::new);
	}
}
