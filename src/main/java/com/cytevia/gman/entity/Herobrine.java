/*
 * Server-side behaviour of a silent, invulnerable, unpushable mob that is never saved. It stares
 * at one target player, walks away to hide, then fades out. Each AI step either advances the
 * vanish count, or checks the target and runs one of two phases. In the stare phase it counts how
 * long the player looks at it. In the walk-away phase it heads for cover for a set time. It
 * discards itself when the target is gone or too far away, and when sight rules are broken in
 * either phase. The vanish count is synced entity data so the client renderer can read it.
 */
package com.cytevia.gman.entity;

import com.cytevia.gman.Config;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Herobrine extends PathfinderMob {
    public static final int VANISH_DURATION = 30;

    /**
     * 0 means not vanishing. From 1 upward it counts vanish ticks up to VANISH_DURATION.
     */
    private static final EntityDataAccessor<Integer> VANISH_TICKS =
            SynchedEntityData.defineId(Herobrine.class, EntityDataSerializers.INT);

    private static final double WALK_SPEED = 1.0;
    private static final float STARE_DOT_THRESHOLD = 0.97f;
    private static final int HIDE_SEARCH_ATTEMPTS = 10;
    /**
     * This is a dot-product cut-off between the player's flattened look direction and the flat
     * direction to this entity.
     */
    private static final double PLAYER_FIELD_OF_VIEW = 0.766D;

    private UUID targetPlayerId;
    private int stareTicks;
    private int idleTicks;
    private int walkTicks;
    private boolean walkingAway;

    public Herobrine(EntityType<? extends Herobrine> entityType, Level level) {
        super(entityType, level);
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.23D)
                .add(Attributes.FOLLOW_RANGE, 128.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VANISH_TICKS, 0);
    }

    /**
     * Must be called before the first server AI step. Without a target, the entity discards itself
     * on that step.
     */
    public void setTargetPlayer(Player player) {
        this.targetPlayerId = player.getUUID();
    }

    public int getVanishTicks() {
        return this.entityData.get(VANISH_TICKS);
    }

    public boolean isVanishing() {
        return getVanishTicks() > 0;
    }

    @Override
    protected void customServerAiStep() {
        // While vanishing, all target checks are skipped, so the fade finishes even if the player
        // leaves.
        if (isVanishing()) {
            tickVanish();
            return;
        }

        Player player = targetPlayerId == null ? null : level().getPlayerByUUID(targetPlayerId);
        // Discards when the target is missing, dead, not a server player, or in another level.
        if (!(player instanceof ServerPlayer) || !player.isAlive() || player.level() != level()) {
            discard();
            return;
        }

        if (distanceToSqr(player) > Config.despawnDistanceSqr) {
            discard();
            return;
        }

        if (walkingAway) tickWalkAway(player);
        else tickStare(player);
    }

    private void tickStare(Player player) {
        if (!player.hasLineOfSight(this)) {
            discard();
            return;
        }

        getNavigation().stop();
        getLookControl().setLookAt(player, 30f, 30f);
        // The yaw to face the player is atan2 of the offset in degrees, minus 90. A player
        // straight along +X gives 0 - 90 = -90. Setting the body rotation and its previous value
        // as well snaps the body to face the player instead of interpolating.
        float yaw = (float) (Mth.atan2(player.getZ() - getZ(), player.getX() - getX()) * (180.0 / Math.PI)) - 90f;
        setYRot(yaw);
        yBodyRot = yaw;
        yBodyRotO = yaw;

        // The stare count rises while the player looks at it and drops by one per tick otherwise.
        // idleTicks caps the whole stare phase no matter what the player does.
        if (isLookedAtBy(player)) stareTicks++;
        else if (stareTicks > 0) stareTicks--;

        idleTicks++;
        if (stareTicks >= Config.stareTicks || idleTicks >= Config.maxIdleTicks) walkingAway = true;
    }

    private void tickWalkAway(Player player) {
        // Once walking away, it must stay inside the player's view cone and line of sight, or it
        // is removed.
        if (!isObservedBy(player)) {
            discard();
            return;
        }

        walkTicks++;
        if (walkTicks >= Config.walkAwayTicks) {
            startVanish();
            return;
        }

        // A new cover path is picked only when navigation has no path in progress.
        if (getNavigation().isDone()) pathToCover(player);
    }

    private void pathToCover(Player player) {
        // Up to ten random spots away from the player are tried, and the first one concealed from
        // the player is used. Otherwise it walks to the first valid spot found. If no spot is
        // found at all, it does not move this step.
        Vec3 fallback = null;
        for (int attempt = 0; attempt < HIDE_SEARCH_ATTEMPTS; attempt++) {
            Vec3 candidate = DefaultRandomPos.getPosAway(this, 16, 7, player.position());
            if (candidate == null) continue;
            if (isConcealedFrom(player, candidate)) {
                getNavigation().moveTo(candidate.x, candidate.y, candidate.z, WALK_SPEED);
                return;
            }
            if (fallback == null) fallback = candidate;
        }
        if (fallback != null) getNavigation().moveTo(fallback.x, fallback.y, fallback.z, WALK_SPEED);
    }

    private boolean isObservedBy(Player player) {
        return isInViewConeOf(player) && player.hasLineOfSight(this);
    }

    private boolean isInViewConeOf(Player player) {
        Vec3 look = player.getViewVector(1.0f);
        Vec3 flatLook = new Vec3(look.x, 0, look.z).normalize();
        Vec3 flatToSelf = new Vec3(getX() - player.getX(), 0, getZ() - player.getZ());
        double length = flatToSelf.length();
        // Standing on the player's column counts as in view, which avoids dividing by a near-zero
        // length.
        if (length < 1.0E-4) return true;
        return flatLook.dot(flatToSelf.scale(1.0 / length)) > PLAYER_FIELD_OF_VIEW;
    }

    private boolean isConcealedFrom(Player player, Vec3 pos) {
        // A spot counts as hidden only if rays from the player's eyes hit a block at both 0.9 and
        // 1.6 above it.
        return isBlocked(player, pos.add(0, 0.9, 0)) && isBlocked(player, pos.add(0, 1.6, 0));
    }

    private boolean isBlocked(Player player, Vec3 target) {
        ClipContext context = new ClipContext(player.getEyePosition(), target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
        return level().clip(context).getType() != HitResult.Type.MISS;
    }

    private void startVanish() {
        getNavigation().stop();
        // Setting 1 starts the count. tickVanish raises it each step, and the entity is discarded
        // on the 30th step after this call, when the count would reach 31.
        entityData.set(VANISH_TICKS, 1);
    }

    private void tickVanish() {
        getNavigation().stop();
        // Horizontal motion is zeroed but vertical motion is kept, so it can still fall while
        // fading.
        setDeltaMovement(0, getDeltaMovement().y, 0);

        int ticks = getVanishTicks() + 1;
        if (ticks > VANISH_DURATION) discard();
        else entityData.set(VANISH_TICKS, ticks);
    }

    private boolean isLookedAtBy(Player player) {
        Vec3 look = player.getViewVector(1.0f).normalize();
        Vec3 toSelf = getEyePosition().subtract(player.getEyePosition());
        double length = toSelf.length();
        if (length < 1.0E-4) return true;
        // Counts as looked at only when the eye-to-eye direction is within STARE_DOT_THRESHOLD of
        // the look vector and the player has a clear line of sight.
        return look.dot(toSelf.scale(1.0 / length)) > STARE_DOT_THRESHOLD && player.hasLineOfSight(this);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    @Override
    public boolean shouldBeSaved() {
        return false;
    }

    @Override
    public boolean isSilent() {
        return true;
    }
}
