// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import java.util.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();

	public MinecraftServer() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(message -> System.out.println(message.getString()), null, 4, this); }
	/**
	 * Only posts ServerStoppedEvent: nothing is saved and no ServerStoppingEvent is posted.
	 */
	public void stopServer() { NeoForge.EVENT_BUS.post(new ServerStoppedEvent()); }
	/**
	 * Ticks only the overworld and posts no ServerTickEvent.Pre.
	 */
	public void tickServer() { overworld.tick(); NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this)); }

	public static class PlayerList {
		private final List<ServerPlayer> players = new ArrayList<>();

		public List<ServerPlayer> getPlayers() { return players; }
		public ServerPlayer getPlayerByName(String name) { return players.stream().filter(player -> player.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null); }
		public void placeNewPlayer(ServerPlayer player) { players.add(player); player.level().addFreshEntity(player); }
	}
}
