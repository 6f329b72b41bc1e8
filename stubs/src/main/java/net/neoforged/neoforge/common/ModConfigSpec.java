// NeoForge stand-in.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	static { Config.setInsertionOrderPreserved(true); }
	private final ConfigSpec spec = new ConfigSpec();
	private final Map<String, String> comments = new HashMap<>();
	private Config values;

	public void load(Path file) throws java.io.IOException {
		Files.createDirectories(file.getParent());
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
			config.load();
			spec.correct(config);
			comments.forEach(config::setComment);
			config.save();
			values = config;
		}
	}

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private String comment;

		public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return define(new IntValue(), path, defaultValue, value -> value instanceof Integer i && i >= min && i <= max); }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return define(new DoubleValue(), path, defaultValue, value -> value instanceof Double d && d >= min && d <= max); }
		public BooleanValue define(String path, boolean defaultValue) { return define(new BooleanValue(), path, defaultValue, value -> value instanceof Boolean); }
		public ModConfigSpec build() { return spec; }

		private <V extends ConfigValue<?>> V define(V value, String path, Object defaultValue, Predicate<Object> valid) {
			spec.spec.define(path, defaultValue, valid);
			// The comment is never cleared, so it also lands on every later value; NeoForge clears
			// it after each define.
			spec.comments.put(path, comment);
			value.spec = spec;
			value.path = path;
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		ModConfigSpec spec;
		String path;

		/**
		 * Throws NullPointerException here where NeoForge throws IllegalStateException.
		 */
		public T get() { return Objects.requireNonNull(spec.values, "Cannot get config value before config is loaded").get(path); }
	}

	public static class IntValue extends ConfigValue<Integer> {}
	public static class DoubleValue extends ConfigValue<Double> {}
	public static class BooleanValue extends ConfigValue<Boolean> {}
}
