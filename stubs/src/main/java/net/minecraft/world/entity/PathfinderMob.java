// Minecraft stand-in, with Mob's part.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathfinderMob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation();
	private final LookControl lookControl = new LookControl();

	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D); }
	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	/**
	 * Does nothing here; in Minecraft it keeps the mob from despawning.
	 */
	public void setPersistenceRequired() {}
	public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
	public Object finalizeSpawn(ServerLevel level, Level.DifficultyInstance difficulty, MobSpawnType spawnType, Object spawnGroupData) { return spawnGroupData; }
	protected void customServerAiStep() {}
	public void tick() { navigation.tick(); customServerAiStep(); }

	public class PathNavigation {
		private Vec3 target;
		private double speedModifier;

		public void stop() { target = null; }
		public boolean isDone() { return target == null; }
		public boolean moveTo(double x, double y, double z, double speedModifier) { target = new Vec3(x, y, z); this.speedModifier = speedModifier; return true; }

		void tick() {
			if (target == null) return;
			Vec3 way = target.subtract(position());
			double step = getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
			// Moves straight at the target through any blocks, unlike Minecraft's navigation,
			// which plans a path.
			Vec3 next = way.length() <= step ? target : position().add(way.normalize().scale(step));
			setPos(next.x, next.y, next.z);
			if (next == target) stop();
		}
	}

	public class LookControl {
		/**
		 * Ignores both turn limits; Minecraft turns gradually.
		 */
		public void setLookAt(LivingEntity entity, float deltaYaw, float deltaPitch) { lookAt(entity.getEyePosition()); }
	}
}
