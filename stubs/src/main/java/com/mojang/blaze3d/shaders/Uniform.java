// Blaze3D stand-in.
package com.mojang.blaze3d.shaders;

public class Uniform {
	public final float[] values;

	public Uniform(int count) { values = new float[count]; }
	/**
	 * Only stores the value; Minecraft's Uniform also marks itself for upload.
	 */
	public void set(float x) { values[0] = x; }
	public void set(float x, float y, float z) { values[0] = x; values[1] = y; values[2] = z; }
}
