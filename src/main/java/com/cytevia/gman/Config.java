/*
 * Declares the mod's common config entries with their allowed ranges and builds them into SPEC. On
 * each config event, onLoad copies the values into public static fields that the rest of the mod
 * reads. Seconds become ticks at 20 per tick-second, each maximum is raised to at least its
 * minimum, and the despawn distance is squared. The fields hold Java defaults (0 or false) until
 * the first load event.
 */
package com.cytevia.gman;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Gman.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // Timing is authored in seconds but stored everywhere as ticks.
    private static final ModConfigSpec.IntValue MIN_INTERVAL_SECONDS = BUILDER
            .comment("Minimum number of seconds between two Herobrine appearances.")
            .defineInRange("minIntervalSeconds", 900, 1, 2147483);
    private static final ModConfigSpec.IntValue MAX_INTERVAL_SECONDS = BUILDER
            .comment("Maximum number of seconds between two Herobrine appearances.")
            .defineInRange("maxIntervalSeconds", 3600, 1, 2147483);

    private static final ModConfigSpec.IntValue MIN_SPAWN_DISTANCE = BUILDER
            .comment("Minimum distance in blocks from the chosen player at which Herobrine appears.")
            .defineInRange("minSpawnDistance", 24, 4, 128);
    private static final ModConfigSpec.IntValue MAX_SPAWN_DISTANCE = BUILDER
            .comment("Maximum distance in blocks from the chosen player at which Herobrine appears.")
            .defineInRange("maxSpawnDistance", 48, 4, 128);

    private static final ModConfigSpec.DoubleValue STARE_SECONDS = BUILDER
            .comment("How many seconds the player has to keep looking at Herobrine before he walks away.")
            .defineInRange("stareSeconds", 3.0D, 0.05D, 600.0D);
    private static final ModConfigSpec.IntValue MAX_IDLE_SECONDS = BUILDER
            .comment("How many seconds Herobrine stands still before walking away even if nobody looked at him.")
            .defineInRange("maxIdleSeconds", 30, 1, 3600);
    private static final ModConfigSpec.IntValue WALK_AWAY_SECONDS = BUILDER
            .comment("How many seconds Herobrine keeps walking while the player is still watching him before he dissolves.",
                    "He is removed instantly the moment the player looks away or loses sight of him, so this only caps a continuous stare.")
            .defineInRange("walkAwaySeconds", 5, 1, 3600);
    private static final ModConfigSpec.IntValue DESPAWN_DISTANCE = BUILDER
            .comment("Herobrine despawns if he ends up further than this many blocks from his target player.")
            .defineInRange("despawnDistance", 128, 16, 512);

    private static final ModConfigSpec.BooleanValue REQUIRE_LINE_OF_SIGHT = BUILDER
            .comment("Only let Herobrine appear at a spot the target player has a clear line of sight to.")
            .define("requireLineOfSight", true);

    /**
     * Static initializers run in textual order, so every define above must come before build() to
     * be part of SPEC; Gman registers this spec as a COMMON config.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Other classes read these fields directly; they are rewritten as a set each time onLoad runs.
     */
    public static int minIntervalTicks;
    public static int maxIntervalTicks;
    public static int minSpawnDistance;
    public static int maxSpawnDistance;
    public static int stareTicks;
    public static int maxIdleTicks;
    public static int walkAwayTicks;
    public static double despawnDistanceSqr;
    public static boolean requireLineOfSight;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        minIntervalTicks = MIN_INTERVAL_SECONDS.get() * 20;
        // Clamped so the interval span is never negative: with min 900 s (18000 ticks) and max 600
        // s (12000 ticks), max becomes 18000 and every interval is exactly 18000 ticks.
        maxIntervalTicks = Math.max(minIntervalTicks, MAX_INTERVAL_SECONDS.get() * 20);
        minSpawnDistance = MIN_SPAWN_DISTANCE.get();
        maxSpawnDistance = Math.max(minSpawnDistance, MAX_SPAWN_DISTANCE.get());
        // Rounded rather than truncated, and floored at one tick: 3.0 s gives 60 ticks, 0.07 s
        // gives 1.4, which rounds to 1.
        stareTicks = Math.max(1, (int) Math.round(STARE_SECONDS.get() * 20.0D));
        maxIdleTicks = MAX_IDLE_SECONDS.get() * 20;
        walkAwayTicks = WALK_AWAY_SECONDS.get() * 20;
        // Stored as a square (the default 128 gives 16384.0), so it must be compared against
        // squared distances, not plain ones.
        despawnDistanceSqr = (double) DESPAWN_DISTANCE.get() * DESPAWN_DISTANCE.get();
        requireLineOfSight = REQUIRE_LINE_OF_SIGHT.get();
    }
}
