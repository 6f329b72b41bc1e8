// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
	/**
	 * Solidity is all these two states carry.
	 */
	public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);
}
