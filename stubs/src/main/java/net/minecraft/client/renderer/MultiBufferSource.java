// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
	void getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		public final List<RenderType> requested = new ArrayList<>(), drawn = new ArrayList<>();

		/**
		 * Records the type; Minecraft returns a VertexConsumer.
		 */
		public void getBuffer(RenderType type) { requested.add(type); }
		public void endBatch(RenderType type) { if (requested.contains(type)) drawn.add(type); }
	}
}
