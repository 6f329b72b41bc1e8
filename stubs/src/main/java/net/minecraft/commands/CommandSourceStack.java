// Minecraft stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public record CommandSourceStack(Consumer<Component> source, LivingEntity entity, int permissionLevel, MinecraftServer getServer) {
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	/**
	 * allowLogging is ignored; Minecraft may also tell operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) { source.accept(message.get()); }
	public void sendFailure(Component message) { source.accept(message); }
	public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (entity instanceof ServerPlayer player) return player; throw new CommandSyntaxException("A player is required to run this command here"); }
}
