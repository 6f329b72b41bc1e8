// Minecraft stand-in, with Entity's and DefaultAttributes' parts.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private final AttributeSupplier attributes;
	protected final SynchedEntityData.Builder entityData = new SynchedEntityData.Builder();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot, health;
	private boolean removed;
	public float yBodyRot, yBodyRotO;
	public double xOld, yOld, zOld;
	public int tickCount;

	protected LivingEntity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		defineSynchedData(entityData);
		attributes = Objects.requireNonNull(ATTRIBUTES.get(type), "No attributes registered for " + type);
		health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public static AttributeSupplier.Builder createLivingAttributes() { return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0D).add(Attributes.MOVEMENT_SPEED, 0.7D); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void tick() {}
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public int getBlockY() { return (int) Math.floor(position.y); }
	public Vec3 position() { return position; }
	/**
	 * Puts the eye at 0.9 of the height for every type; Minecraft defaults to 0.85 unless a type
	 * sets its own.
	 */
	public Vec3 getEyePosition() { return position.add(0, type.getHeight() * 0.9, 0); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(xOld = x, yOld = y, zOld = z); this.yRot = yRot; this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public double distanceToSqr(LivingEntity other) { Vec3 offset = position.subtract(other.position); return offset.dot(offset); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public double getAttributeValue(String attribute) { return attributes.getValue(attribute); }
	/**
	 * No clamp to between 0 and max health, unlike Minecraft.
	 */
	public void setHealth(float health) { this.health = health; }
	/**
	 * Takes the full amount, with no armor, invulnerability ticks or death handling.
	 */
	public boolean hurt(DamageSource source, float amount) { setHealth(health - amount); return true; }
	public boolean isAlive() { return !removed && health > 0.0F; }
	public boolean isRemoved() { return removed; }
	public void discard() { if (!removed) level.log(this, "removed"); removed = true; }
	public boolean isPushable() { return true; }
	public boolean shouldBeSaved() { return !removed; }
	public boolean isSilent() { return false; }

	/**
	 * partialTicks is ignored; Minecraft interpolates the rotation.
	 */
	public Vec3 getViewVector(float partialTicks) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void lookAt(Vec3 target) {
		Vec3 d = target.subtract(getEyePosition());
		xRot = (float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z)));
		yRot = (float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90.0F;
	}

	/**
	 * No 128-block limit, which Minecraft applies before casting the ray.
	 */
	public boolean hasLineOfSight(LivingEntity entity) {
		ClipContext ray = new ClipContext(getEyePosition(), entity.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
		return entity.level() == level() && level().clip(ray).getType() == HitResult.Type.MISS;
	}

	public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>(Map.of(EntityType.PLAYER, createLivingAttributes().build()));
}
