// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;

public abstract class Player extends LivingEntity {
	private final String name;

	/**
	 * The name is a plain string here, not a game profile.
	 */
	protected Player(net.minecraft.world.level.Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
	public Component getName() { return Component.literal(name); }
}
