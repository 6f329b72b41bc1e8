// FML stand-in.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class ModLoader {
	public static void load(Dist dist, Path gameDir) throws Exception {
		NeoForge.EVENT_BUS = BusBuilder.builder().build();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			List<Config> entries = new com.electronwill.nightconfig.toml.TomlParser().parse(url).get("mods");
			// Reads only the first mods entry; NeoForge loads every entry in the file.
			ModContainer mod = new ModContainer(entries.get(0).get("modId"), BusBuilder.builder().build(), new HashMap<>());
			Path root = Path.of(url.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader);
					Mod main = type.getAnnotation(Mod.class);
					// Needs a constructor taking exactly (IEventBus, ModContainer); NeoForge also
					// accepts other parameter sets, such as none.
					if (main != null && main.value().equals(mod.modId())) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.getEventBus(), mod);
					EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
					if (subscriber != null && List.of(subscriber.value()).contains(dist)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? mod.getEventBus() : NeoForge.EVENT_BUS).register(type);
				}
			}
			for (var config : mod.configs().entrySet()) {
				config.getValue().load(gameDir.resolve("config/" + mod.modId() + "-" + config.getKey().name().toLowerCase() + ".toml"));
				mod.getEventBus().post(new net.neoforged.fml.event.config.ModConfigEvent.Loading());
			}
			mod.getEventBus().post(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
			if (dist == Dist.CLIENT) {
				mod.getEventBus().post(new RegisterShadersEvent(loader::getResourceAsStream));
				mod.getEventBus().post(new EntityRenderersEvent.RegisterLayerDefinitions());
				mod.getEventBus().post(new EntityRenderersEvent.RegisterRenderers());
			}
		}
	}
}
