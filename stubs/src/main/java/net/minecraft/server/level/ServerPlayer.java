// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer server;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	/**
	 * Stores the mode only, with no client update as Minecraft sends.
	 */
	public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
}
