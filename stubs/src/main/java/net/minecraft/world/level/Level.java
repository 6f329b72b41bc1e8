// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
	public final List<LivingEntity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final RandomSource random = RandomSource.create();

	public RandomSource getRandom() { return random; }
	/**
	 * Unset blocks read as stone below y 0 and air above, not generated terrain.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, pos.getY() < 0 ? Blocks.STONE : Blocks.AIR); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return blocks.put(pos, state) != state; }
	/**
	 * Only columns within 128 blocks of the origin count as loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return Math.max(Math.abs(pos.getX() + 0.5), Math.abs(pos.getZ() + 0.5)) < 128; }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	private boolean isSolid(BlockPos pos) { return getBlockState(pos).isSolidRender(this, pos); }

	public boolean noCollision(AABB box) {
		for (int x = Mth.floor(box.minX()); x < box.maxX(); x++)
			for (int y = Mth.floor(box.minY()); y < box.maxY(); y++)
				for (int z = Mth.floor(box.minZ()); z < box.maxZ(); z++)
					if (isSolid(new BlockPos(x, y, z))) return false;
		return true;
	}

	/**
	 * Samples the ray every sixteenth of a block and gives only a type, not Minecraft's exact
	 * block hit.
	 */
	public HitResult clip(ClipContext context) {
		Vec3 ray = context.getTo().subtract(context.getFrom());
		int steps = (int) Math.ceil(ray.length() * 16);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = context.getFrom().add(ray.scale(steps == 0 ? 0 : (double) i / steps));
			if (isSolid(BlockPos.containing(point.x, point.y, point.z))) return new HitResult(HitResult.Type.BLOCK);
		}
		return new HitResult(HitResult.Type.MISS);
	}

	public boolean addFreshEntity(LivingEntity entity) { log(entity, "added"); return entities.add(entity); }

	public void log(LivingEntity entity, String what) {
		System.out.println(entity.getType() + " " + what + players().stream().filter(player -> player != entity).map(player -> String.format(", %.1f blocks from %s", Math.sqrt(entity.distanceToSqr(player)), player.getName().getString())).collect(Collectors.joining()));
	}

	public List<Player> players() { return entities.stream().filter(entity -> entity instanceof Player && !entity.isRemoved()).map(Player.class::cast).toList(); }
	public Player getPlayerByUUID(UUID uuid) { return players().stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }

	public static class DifficultyInstance {}
}
