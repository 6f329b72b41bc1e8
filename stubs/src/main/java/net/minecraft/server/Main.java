// Minecraft stand-in: the dedicated server.
package net.minecraft.server;

import java.io.*;
import java.util.concurrent.*;
import net.minecraft.server.level.ServerPlayer;

public class Main {
	public static void main(String[] args) throws Exception {
		net.neoforged.fml.ModLoader.load(net.neoforged.api.distmarker.Dist.DEDICATED_SERVER, java.nio.file.Path.of("."));
		MinecraftServer server = new MinecraftServer();
		// Arguments are player names placed at startup; Minecraft's server takes options instead.
		for (String name : args) server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld(), name));
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(server::tickServer, 0, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.strip().equals("stop"); ) {
			String command = line;
			if (!command.isBlank()) thread.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
		}
		thread.submit(server::stopServer).get();
		thread.shutdown();
	}
}
