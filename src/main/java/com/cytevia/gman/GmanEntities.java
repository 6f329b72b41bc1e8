/*
 * Registers the mod's single entity type, herobrine, through a deferred register on the
 * entity-type registry. The type is built from Herobrine's constructor with a 0.6 by 1.8 block
 * hitbox.
 */
package com.cytevia.gman;

import com.cytevia.gman.entity.Herobrine;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GmanEntities {

    /**
     * HEROBRINE only gets a value once ENTITIES has been registered on the mod event bus and
     * registration has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, Gman.MODID);

    public static final DeferredHolder<EntityType<?>, EntityType<Herobrine>> HEROBRINE = ENTITIES.register("herobrine",
            () -> EntityType.Builder.of(Herobrine::new, MobCategory.MISC).sized(0.6F, 1.8F).build("herobrine"));
}
