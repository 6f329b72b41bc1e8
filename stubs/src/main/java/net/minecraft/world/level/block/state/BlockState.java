// Minecraft stand-in.
package net.minecraft.world.level.block.state;

public record BlockState(boolean solid) {
	/**
	 * Ignores level and pos and returns the fixed flag.
	 */
	public boolean isSolidRender(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) { return solid; }
}
