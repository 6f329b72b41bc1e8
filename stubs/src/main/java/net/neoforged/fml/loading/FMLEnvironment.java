// FML stand-in; a test may set production.
package net.neoforged.fml.loading;

public class FMLEnvironment {
	/**
	 * Mutable here; NeoForge sets it once at launch.
	 */
	public static boolean production = false;
}
