// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static int floor(double value) { return (int) Math.floor(value); }
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
	public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
	public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
}
