// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import java.io.InputStream;
import java.util.function.*;
import net.minecraft.client.renderer.ShaderInstance;

public class RegisterShadersEvent extends net.neoforged.bus.api.Event {
	private final Function<String, InputStream> resources;

	public RegisterShadersEvent(Function<String, InputStream> resources) { this.resources = resources; }
	public Function<String, InputStream> getResourceProvider() { return resources; }
	/**
	 * Calls onLoaded at once; NeoForge calls it after the shaders load.
	 */
	public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) { onLoaded.accept(shader); }
}
