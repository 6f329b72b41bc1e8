// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

/**
 * Block and Fluid have one constant each; Minecraft's have several.
 */
public record ClipContext(Vec3 getFrom, Vec3 getTo, Block block, Fluid fluid, net.minecraft.world.entity.LivingEntity entity) {
	public enum Block { COLLIDER }
	public enum Fluid { NONE }
}
