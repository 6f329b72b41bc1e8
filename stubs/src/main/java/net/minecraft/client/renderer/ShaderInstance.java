// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.shaders.Uniform;
import java.io.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class ShaderInstance {
	private final Map<String, Uniform> uniforms = new HashMap<>();

	public ShaderInstance(Function<String, InputStream> resources, ResourceLocation name, com.mojang.blaze3d.vertex.VertexFormat format) throws IOException {
		JsonObject json;
		try (Reader reader = new InputStreamReader(open(resources, name, ".json"))) { json = JsonParser.parseReader(reader).getAsJsonObject(); }
		// Only checks that the shader sources exist; Minecraft's also compiles and links them.
		open(resources, ResourceLocation.parse(json.get("vertex").getAsString()), ".vsh").close();
		open(resources, ResourceLocation.parse(json.get("fragment").getAsString()), ".fsh").close();
		for (JsonElement uniform : json.getAsJsonArray("uniforms")) uniforms.put(uniform.getAsJsonObject().get("name").getAsString(), new Uniform(uniform.getAsJsonObject().get("count").getAsInt()));
	}

	private static InputStream open(Function<String, InputStream> resources, ResourceLocation name, String extension) throws FileNotFoundException {
		String file = "assets/" + name.getNamespace() + "/shaders/core/" + name.getPath() + extension;
		return Optional.ofNullable(resources.apply(file)).orElseThrow(() -> new FileNotFoundException(file));
	}

	public Uniform getUniform(String name) { return uniforms.get(name); }
}
