// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	public final CompositeState state;

	private RenderType(String name, CompositeState state) { this.name = name; this.state = state; }
	/**
	 * Keeps only the name: state stays null and both runnables are ignored.
	 */
	public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) { this(name, null); }
	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { return new RenderType(name, state); }
	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		// Sets only the texture; Minecraft's also sets the shader, lightmap and overlay.
		return create("entity_cutout_no_cull", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false, CompositeState.builder().setTextureState(new TextureStateShard(texture, false, false)).createCompositeState(true));
	}
	public String toString() { return name; }

	public static class CompositeState {
		public ShaderStateShard shaderState;
		public TextureStateShard textureState;

		public static CompositeState builder() { return new CompositeState(); }
		public CompositeState setShaderState(ShaderStateShard shader) { shaderState = shader; return this; }
		public CompositeState setTextureState(TextureStateShard texture) { textureState = texture; return this; }
		public CompositeState createCompositeState(boolean outline) { return this; }
	}

	public record ShaderStateShard(Supplier<ShaderInstance> shader) {}
	public record TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {}
}
