/*
 * Runs the timed appearance cycle using two pieces of shared static state: the single active
 * entity and a tick cooldown. After each server tick it clears a dead or removed entity and waits
 * while one is active. Otherwise it counts the cooldown down, then picks a random living
 * non-spectator player and searches a ring of random columns around them for a standable,
 * optionally visible spot. The spawn command calls spawnFor directly, which replaces any active
 * entity and restarts the timer. Server stop resets both fields, so a later server in the same
 * process starts from scratch.
 */
package com.cytevia.gman;

import com.cytevia.gman.entity.Herobrine;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = Gman.MODID)
public class HerobrineManager {

    /**
     * Number of random columns tried per spawn before giving up and returning null.
     */
    private static final int SPAWN_SEARCH_ATTEMPTS = 24;
    // Vertical slack (in blocks) when dropping from player Y to find ground.
    private static final int VERTICAL_SEARCH_UP = 8;
    private static final int VERTICAL_SEARCH_DOWN = 24;

    /**
     * Strong reference to the current entity; it is only dropped once the entity is removed or
     * dead, or when the server stops.
     */
    private static Herobrine active;
    /** Ticks until the next spawn attempt; -1 = not rolled yet. */
    private static int cooldown = -1;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();

        if (active != null && (active.isRemoved() || !active.isAlive())) {
            active = null;
            // Rolls a fresh cooldown, so the next interval is measured from the disappearance, not
            // from the spawn.
            cooldown = rollCooldown(server);
        }
        if (active != null) {
            return; // one at a time
        }

        if (cooldown < 0) {
            cooldown = rollCooldown(server);
        }

        // Pre-decrement: a cooldown of 1 reaches 0 and spawns on this same tick, so a roll of N
        // ticks spawns on the Nth tick.
        if (--cooldown > 0) {
            return;
        }

        // Re-rolled before the attempt, so a failed attempt (no eligible players or no valid spot)
        // waits a full new interval instead of retrying every tick.
        cooldown = rollCooldown(server);
        trySpawn(server);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        active = null;
        cooldown = -1;
    }

    /**
     * Uniform over the inclusive range [min, max]: 18000 to 72000 ticks uses nextInt(54001). The
     * span guard avoids nextInt(1) or a non-positive bound when both limits are equal or still
     * unloaded at 0.
     */
    private static int rollCooldown(MinecraftServer server) {
        RandomSource random = server.overworld().getRandom();
        int span = Config.maxIntervalTicks - Config.minIntervalTicks;
        return Config.minIntervalTicks + (span <= 0 ? 0 : random.nextInt(span + 1));
    }

    private static void trySpawn(MinecraftServer server) {
        // The player list covers every dimension, so the chosen target may be in any level;
        // spawnFor works in that player's own level.
        List<ServerPlayer> players = server.getPlayerList().getPlayers().stream()
                .filter(p -> p.isAlive() && !p.isSpectator())
                .toList();
        if (players.isEmpty()) {
            return;
        }
        RandomSource random = server.overworld().getRandom();
        spawnFor(players.get(random.nextInt(players.size())));
    }

    /**
     * Tries to spawn Herobrine for the given player. Also used by the spawn command.
     *
     * @return true if Herobrine was spawned
     */
    public static boolean spawnFor(ServerPlayer target) {
        ServerLevel level = target.serverLevel();
        RandomSource random = level.getRandom();

        BlockPos spawnPos = findSpawnPos(level, target, random);
        if (spawnPos == null) {
            return false;
        }

        // A null result returns false without touching active or cooldown.
        Herobrine herobrine = GmanEntities.HEROBRINE.get().create(level);
        if (herobrine == null) {
            return false;
        }
        // Centred on the block the search chose, facing yaw 0 and pitch 0.
        herobrine.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, 0.0F, 0.0F);
        herobrine.setTargetPlayer(target);
        herobrine.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
        level.addFreshEntity(herobrine);

        // Defensive: never leave two Herobrines alive.
        if (active != null && active != herobrine) {
            active.discard();
        }
        active = herobrine;
        // Re-rolled here as well, so a spawn forced by the command also restarts the timer.
        cooldown = rollCooldown(target.server);
        return true;
    }

    /**
     * Picks a random standable spot a random distance away from the player.
     * Candidate columns are rejected if they fall in unloaded chunks or, when
     * line of sight is required, if the player can't see the spot.
     */
    private static BlockPos findSpawnPos(ServerLevel level, ServerPlayer target, RandomSource random) {
        int distRange = Config.maxSpawnDistance - Config.minSpawnDistance;
        for (int attempt = 0; attempt < SPAWN_SEARCH_ATTEMPTS; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2.0D;
            // Distance is uniform in [min, max): the defaults 24 and 48 give values from 24 up to
            // just under 48 blocks.
            double distance = Config.minSpawnDistance + (distRange <= 0 ? 0.0D : random.nextDouble() * distRange);

            // A polar offset around the player's horizontal position; the spot's height is found
            // separately.
            int x = Mth.floor(target.getX() + Math.cos(angle) * distance);
            int z = Mth.floor(target.getZ() + Math.sin(angle) * distance);
            // Only the player's height is checked; the vertical scan below stays in the same
            // column and therefore in the same chunk.
            if (!level.isLoaded(new BlockPos(x, target.getBlockY(), z))) {
                continue;
            }

            // Scans top-down from 8 above to 24 below the player's block height (33 heights), so
            // the highest qualifying spot in that band wins.
            for (int dy = VERTICAL_SEARCH_UP; dy >= -VERTICAL_SEARCH_DOWN; dy--) {
                BlockPos pos = new BlockPos(x, target.getBlockY() + dy, z);
                // A standable spot that fails the sight check does not end the column; the scan
                // keeps going down.
                if (isStandable(level, pos) && (!Config.requireLineOfSight || hasClearSight(level, target, pos))) {
                    return pos;
                }
            }
        }
        return null;
    }

    private static boolean isStandable(ServerLevel level, BlockPos pos) {
        // Needs a solid full block underneath and no collision anywhere in the entity's spawn
        // bounding box, centred in the block.
        return level.getBlockState(pos.below()).isSolidRender(level, pos.below())
                && level.noCollision(GmanEntities.HEROBRINE.get().getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5));
    }

    private static boolean hasClearSight(ServerLevel level, ServerPlayer target, BlockPos pos) {
        Vec3 from = target.getEyePosition();
        // Aims 1.6 blocks above the spot's floor rather than at its base, so a low obstacle in
        // front of the feet does not block the check.
        Vec3 to = new Vec3(pos.getX() + 0.5, pos.getY() + 1.6, pos.getZ() + 0.5);
        ClipContext context = new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target);
        // A MISS means no block collision shape lies between the eye and the point; fluids are
        // ignored, so water or lava do not block sight.
        return level.clip(context).getType() == HitResult.Type.MISS;
    }
}
