// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;

public class ServerLevel extends net.minecraft.world.level.Level {
	/**
	 * Ticks entities only, unlike Minecraft's full world tick.
	 */
	public void tick() {
		for (LivingEntity entity : List.copyOf(entities)) {
			if (entity.isRemoved()) continue;
			entity.xOld = entity.getX();
			entity.yOld = entity.getY();
			entity.zOld = entity.getZ();
			entity.tickCount++;
			entity.tick();
		}
		entities.removeIf(LivingEntity::isRemoved);
	}
}
