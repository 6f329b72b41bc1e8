// Minecraft stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import net.minecraft.network.chat.Component;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static LiteralArgumentBuilder<CommandSourceStack> argument(String name, Object type) { return new LiteralArgumentBuilder<>(name, true); }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	/**
	 * A leading slash is not stripped, unlike Minecraft's.
	 */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try { dispatcher.execute(command, source); } catch (CommandSyntaxException e) { source.sendFailure(Component.literal(e.getMessage())); }
	}
}
