/*
 * Builds the dissolve render type: entity-format quads drawn with the GmanShaders dissolve shader
 * over a given texture. It subclasses RenderType only to reach its protected factory and shards,
 * and the class is never instantiated.
 */
package com.cytevia.gman.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Extends RenderType only to reach its protected state shards.
 */
public abstract class GmanRenderTypes extends RenderType {
	/**
	 * Private and never called; it exists only because a subclass needs a constructor.
	 */
	private GmanRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
		super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
	}

	/**
	 * Each call makes a new gman_dissolve type. The shader is passed as a supplier, so it is
	 * fetched when the type is used, not here.
	 */
	public static RenderType dissolve(ResourceLocation texture) {
		return create("gman_dissolve", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 256, true, false, CompositeState.builder()
				.setShaderState(new ShaderStateShard(GmanShaders::dissolve))
				.setTextureState(new TextureStateShard(texture, false, false))
				.createCompositeState(true));
	}
}
