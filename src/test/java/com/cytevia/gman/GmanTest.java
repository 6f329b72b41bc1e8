/*
 * Runs the mod end to end on the stub game. Each test writes a config file, loads the mod as the
 * host would, and starts a server with one player, Steve. It then runs commands and ticks the
 * server, checking whether a live Herobrine is present. Replies from commands sent by run collect
 * in said. After each test, stop shuts the server down and resets the production flag.
 */
package com.cytevia.gman;

import static net.neoforged.api.distmarker.Dist.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.gman.client.GmanShaders;
import com.cytevia.gman.entity.Herobrine;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GmanTest {
	@TempDir
	Path gameDir;
	MinecraftServer server;
	ServerPlayer steve;
	List<String> said = new ArrayList<>();

	/** Loads the mod with these settings as the host does, then starts a server with Steve. */
	void load(Dist dist, String settings) throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/gman-common.toml"), settings);
		// Comes before the server is built, because the server's constructor posts
		// RegisterCommandsEvent and the loaded mod must receive it to add its commands.
		ModLoader.load(dist, gameDir);
		server = new MinecraftServer();
		steve = new ServerPlayer(server, server.overworld(), "Steve");
		server.getPlayerList().placeNewPlayer(steve);
	}

	@AfterEach
	void stop() {
		server.stopServer();
		FMLEnvironment.production = false;
	}

	/**
	 * Gives whatever live Herobrine exists after the command, not necessarily one the command
	 * made. A null caller stands for the console.
	 */
	Herobrine run(String command, ServerPlayer caller, int permissionLevel) {
		server.getCommands().performPrefixedCommand(new CommandSourceStack(message -> said.add(message.getString()), caller, permissionLevel, server), command);
		return herobrine();
	}

	Herobrine run(String command) {
		return run(command, null, 4);
	}

	Herobrine herobrine() {
		// A discarded entity stays listed until the next level tick sweeps it out, hence the
		// isRemoved check. Gives null when none is live.
		return (Herobrine) server.overworld().entities.stream().filter(entity -> entity instanceof Herobrine && !entity.isRemoved()).findFirst().orElse(null);
	}

	Herobrine tick(int ticks, Herobrine watched) {
		for (int i = 0; i < ticks; i++) {
			if (watched != null) steve.lookAt(watched.getEyePosition());
			server.tickServer();
		}
		return herobrine();
	}

	@Test
	void settingsWrittenWithDefaultsThenReadByTheirRules() throws Exception {
		ModLoader.load(DEDICATED_SERVER, gameDir);
		assertTrue(Files.readString(gameDir.resolve("config/gman-common.toml")).contains("seconds between two Herobrine appearances.\nminIntervalSeconds = 900"));
		// Seconds become ticks at 20 a second, so the defaults read here are 900 s, 3600 s and a 3
		// s stare. The despawn distance is kept squared: 128 blocks gives 16384.
		assertEquals(List.of(18000, 72000, 60, 16384.0), List.of(Config.minIntervalTicks, Config.maxIntervalTicks, Config.stareTicks, Config.despawnDistanceSqr));
		load(DEDICATED_SERVER, "minIntervalSeconds = 10\nmaxIntervalSeconds = 5\nstareSeconds = 0.07\n");
		// A maximum under the minimum is raised to it, so 10 s gives 200 ticks. A 0.07 s stare,
		// which is 1.4 ticks, comes out as 1.
		assertEquals(List.of(200, 1), List.of(Config.maxIntervalTicks, Config.stareTicks));
	}

	@Test
	void appearsEachIntervalByAPlayerOneAtATime() throws Exception {
		load(DEDICATED_SERVER, "minIntervalSeconds = 1\nmaxIntervalSeconds = 1\n");
		steve.setGameMode(GameType.SPECTATOR);
		tick(20, null);
		steve.setGameMode(GameType.SURVIVAL);
		assertNull(tick(19, null));
		// He is there by the 40th survival tick. Discarding him restarts the wait, and the next
		// one comes exactly 20 ticks later.
		tick(21, null).discard();
		assertNull(tick(19, null));
		assertNotNull(tick(1, null));
		server.stopServer();
		load(DEDICATED_SERVER, "minIntervalSeconds = 1\nmaxIntervalSeconds = 1\n");
		assertNotNull(tick(20, null));
	}

	@Test
	void spawnCommand() throws Exception {
		load(DEDICATED_SERVER, "");
		run("gman spawn Steve");
		Herobrine herobrine = run("gman spawn", steve, 2);
		double distance = Math.sqrt(herobrine.distanceToSqr(steve));
		// He lands between 23 and 49 blocks off, at Steve's ground height, with a clear view to
		// Steve.
		assertTrue(distance > 23 && distance < 49 && herobrine.getY() == 0 && steve.hasLineOfSight(herobrine));
		run("gman spawn", steve, 1);
		run("gman spawn");
		run("gman spawn Nobody");
		// Stone at eye height in the eight cells around Steve's spot blocks every view line. The
		// middle cell's block goes to z 9 instead of onto Steve.
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++) server.overworld().setBlockAndUpdate(new BlockPos(x, 1, x == 0 && z == 0 ? 9 : z), Blocks.STONE);
		run("gman spawn Steve");
		steve.moveTo(999, 0, 999, 0, 0);
		run("gman spawn Steve");
		FMLEnvironment.production = true;
		// Loaded in production, the mod adds no gman command, so the console gets the
		// unknown-command reply.
		load(DEDICATED_SERVER, "");
		run("gman spawn Steve");
		assertEquals(List.of("Herobrine is watching Steve", "Herobrine is watching Steve", "Unknown or incomplete command", "A player is required to run this command here",
				"No player was found", "No valid spot found near Steve", "No valid spot found near Steve", "Unknown or incomplete command"), said);
	}

	@Test
	void staredAtHeWalksOffAndGoesWhenNotWatchedOrAfterIdling() throws Exception {
		load(DEDICATED_SERVER, "stareSeconds = 1.0\nmaxIdleSeconds = 2\n");
		Herobrine herobrine = run("gman spawn Steve");
		tick(19, herobrine);
		// Still standing after 19 watched ticks of the 20-tick stare; by tick 21 he is walking
		// off.
		assertTrue(herobrine.getNavigation().isDone());
		tick(2, herobrine);
		assertFalse(herobrine.getNavigation().isDone());
		steve.setYRot(steve.getYRot() + 180);
		assertNull(tick(1, null));
		// Steve's eye doubled minus Herobrine's eye is a point straight behind Steve as seen from
		// Herobrine, so Steve looks directly away from the fresh spawn.
		steve.lookAt(steve.getEyePosition().scale(2).subtract(run("gman spawn Steve").getEyePosition()));
		// Never looked at, he stays through the 40 idle ticks and is gone on the 41st.
		assertNotNull(tick(40, null));
		assertNull(tick(1, null));
	}

	@Test
	void goneAtOnceWhenHisTargetIsLostOrTooFar() throws Exception {
		load(DEDICATED_SERVER, "despawnDistance = 16\nminSpawnDistance = 4\nmaxSpawnDistance = 8\n");
		for (int loss = 0; loss < 4; loss++) {
			Herobrine herobrine = run("gman spawn Steve");
			assertNotNull(tick(1, null));
			switch (loss) {
				case 0 -> herobrine.setTargetPlayer(new ServerPlayer(server, server.overworld(), "Alex"));
				// Stone at eye height, midway between Steve at the origin and Herobrine, cuts the
				// view.
				case 1 -> server.overworld().setBlockAndUpdate(BlockPos.containing(herobrine.getX() / 2, 1, herobrine.getZ() / 2), Blocks.STONE);
				case 2 -> steve.moveTo(herobrine.getX() + 17, 0, herobrine.getZ(), 0, 0);
				default -> steve.setHealth(0);
			}
			assertNull(tick(1, null), "loss " + loss);
		}
	}

	@Test
	void drawnWithHisTextureThenDissolvingThroughTheShader() throws Exception {
		// Stare and walk-away last 20 ticks each, and the test's figures show a 30-tick dissolve
		// after them, so he goes at tick 70.
		load(CLIENT, "stareSeconds = 1.0\nwalkAwaySeconds = 1\n");
		// Built after the load, so its renderer map already holds the mod's renderer.
		EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
		dispatcher.camera.position = new Vec3(1, 2, 3);
		Herobrine herobrine = run("gman spawn Steve");
		BufferSource buffers = new BufferSource();
		dispatcher.render(herobrine, 0, 0, 0, 0, 0.5F, null, buffers, 0);
		tick(55, herobrine);
		herobrine.setPos(herobrine.getX() + 1, herobrine.getY(), herobrine.getZ());
		dispatcher.render(herobrine, 0, 0, 0, 0, 0.5F, null, buffers, 0);
		assertEquals("[entity_cutout_no_cull, gman_dissolve]", buffers.requested.toString());
		assertEquals(List.of(buffers.requested.get(1)), buffers.drawn);
		assertEquals(buffers.requested.get(0).state.textureState, buffers.requested.get(1).state.textureState);
		assertSame(GmanShaders.dissolve(), buffers.requested.get(1).state.shaderState.shader().get());
		// With the camera at (1, 2, 3) and a partial tick of 0.5, x lerps to xOld + 0.5, and
		// subtracting 1 gives xOld - 0.5; y and z did not move.
		float[] origin = { (float) herobrine.xOld - 0.5F, (float) herobrine.getY() - 2, (float) herobrine.getZ() - 3 };
		assertArrayEquals(origin, GmanShaders.dissolve().getUniform("DissolveOrigin").values, 1.0E-4F);
		// 55 ticks minus the 40 of staring and walking leaves 15. Adding the 0.5 partial tick
		// gives 15.5, over a 30-tick dissolve.
		assertEquals(15.5F / 30, GmanShaders.dissolve().getUniform("DissolveProgress").values[0], 1.0E-6F);
		assertEquals((herobrine.tickCount + 0.5F) * 0.05F, GmanShaders.dissolve().getUniform("DissolveTime").values[0], 1.0E-6F);
		assertNotNull(tick(14, herobrine));
		// Still present at tick 69, he is removed at tick 70 when the dissolve ends.
		assertNull(tick(1, herobrine));
	}
}
