/*
 * Registers a development-only /gman spawn command for sources with permission level 2. The
 * command forces a Herobrine appearance for the executing player or for a named target. It
 * delegates to HerobrineManager.spawnFor and reports success or failure back to the source.
 */
package com.cytevia.gman;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = Gman.MODID)
public class GmanCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Test command to force a Herobrine spawn; only registered outside production.
        if (FMLEnvironment.production) {
            return;
        }

        LiteralArgumentBuilder<CommandSourceStack> spawn = Commands.literal("spawn")
                .executes(ctx -> spawnFor(ctx.getSource(), ctx.getSource().getPlayerOrException()))
                .then(Commands.argument("target", EntityArgument.player())
                        .executes(ctx -> spawnFor(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"))));

        event.getDispatcher().register(Commands.literal("gman").requires(s -> s.hasPermission(2)).then(spawn));
    }

    /**
     * The returned int is the command result: 1 when an entity was placed, 0 otherwise.
     */
    private static int spawnFor(CommandSourceStack source, ServerPlayer target) {
        // Fails either when no spot passes the search or when the entity cannot be created; both
        // cases produce the same message.
        if (!HerobrineManager.spawnFor(target)) {
            source.sendFailure(Component.literal("No valid spot found near " + target.getName().getString()));
            return 0;
        }
        // Passing true also broadcasts the feedback to other operators and the log.
        source.sendSuccess(() -> Component.literal("Herobrine is watching " + target.getName().getString()), true);
        return 1;
    }
}
