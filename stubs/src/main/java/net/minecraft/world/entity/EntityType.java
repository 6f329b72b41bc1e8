// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public record EntityType<T extends LivingEntity>(EntityFactory<T> factory, float width, float getHeight, String id) {
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, "player");

	public T create(Level level) { return factory.create(this, level); }
	public AABB getSpawnAABB(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + getHeight, z + width / 2); }
	public String toString() { return id; }

	public interface EntityFactory<T extends LivingEntity> {
		T create(EntityType<T> type, Level level);
	}

	public record Builder<T extends LivingEntity>(EntityFactory<T> factory, float width, float height) {
		/**
		 * The category is dropped; Minecraft keeps it.
		 */
		public static <T extends LivingEntity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, 0, 0); }
		public Builder<T> sized(float width, float height) { return new Builder<>(factory, width, height); }
		public EntityType<T> build(String id) { return new EntityType<>(factory, width, height, id); }
	}
}
