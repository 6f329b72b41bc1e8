// Minecraft stand-in.
package net.minecraft.core.registries;

public class BuiltInRegistries {
	/**
	 * A plain string, not a registry as in Minecraft.
	 */
	public static final String ENTITY_TYPE = "entity_type";
}
