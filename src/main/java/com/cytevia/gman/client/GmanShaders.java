/*
 * Loads the Herobrine dissolve shader, which uses the NEW_ENTITY vertex format, when the client
 * registers shaders, and keeps the instance in a static field for renderers. Until the
 * registration callback stores the instance, dissolve() returns null, and callers check for that
 * before using it.
 */
package com.cytevia.gman.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

@EventBusSubscriber(modid = "gman", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GmanShaders {
	private static ShaderInstance dissolve;

	public static ShaderInstance dissolve() {
		return dissolve;
	}

	@SubscribeEvent
	public static void onRegisterShaders(RegisterShadersEvent event) throws IOException {
		event.registerShader(new ShaderInstance(event.getResourceProvider(), ResourceLocation.fromNamespaceAndPath("gman", "herobrine_dissolve"), DefaultVertexFormat.NEW_ENTITY), shader -> dissolve = shader);
	}
}
