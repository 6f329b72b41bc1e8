/*
 * Mod entry point. The constructor attaches the entity registry to the mod event bus and registers
 * the common config spec. The nested subscriber gives the Herobrine entity type its attribute set.
 */
package com.cytevia.gman;

import com.cytevia.gman.entity.Herobrine;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod(Gman.MODID)
public class Gman {

    public static final String MODID = "gman";

    public Gman(IEventBus modEventBus, ModContainer modContainer) {
        GmanEntities.ENTITIES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            // Every living entity type needs its attributes registered through this event before
            // instances can be created.
            event.put(GmanEntities.HEROBRINE.get(), Herobrine.createAttributes().build());
        }
    }
}
