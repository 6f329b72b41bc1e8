// FML stand-in: a development run unless a test sets production.
package net.neoforged.fml.loading;

public class FMLEnvironment {
	public static boolean production = false;
}
