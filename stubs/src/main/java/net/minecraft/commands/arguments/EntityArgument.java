// Minecraft stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import java.util.Optional;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
	public static EntityArgument player() { return new EntityArgument(); }
	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return Optional.ofNullable(context.getSource().getServer().getPlayerList().getPlayerByName(context.arguments().get(name))).orElseThrow(() -> new CommandSyntaxException("No player was found")); }
}
