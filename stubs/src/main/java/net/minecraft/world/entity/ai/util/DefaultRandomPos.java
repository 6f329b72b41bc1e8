// Minecraft stand-in.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/**
	 * Tries one random spot and ignores verticalDistance; Minecraft tries several and keeps the
	 * best.
	 */
	public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalDistance, Vec3 avoid) {
		var level = mob.level();
		int dx = level.getRandom().nextInt(-radius, radius + 1), dz = level.getRandom().nextInt(-radius, radius + 1);
		BlockPos pos = BlockPos.containing(mob.getX() + dx, mob.getY(), mob.getZ() + dz);
		boolean away = dx * (mob.getX() - avoid.x) + dz * (mob.getZ() - avoid.z) > 0;
		if (!away || !level.isLoaded(pos) || !level.getBlockState(pos.below()).isSolidRender(level, pos.below()) || !level.noCollision(mob.getType().getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5))) return null;
		return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
	}
}
