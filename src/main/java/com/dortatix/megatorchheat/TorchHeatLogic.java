/*
 * Decides which blocks count as heat sources and turns a chosen source into at most one fire
 * placement per call. A source is a listed torch id, a vanilla campfire or soul campfire, or a
 * self_sustainable oven brick, and tryIgniteFromSource picks the campfire, oven or hot-air branch
 * from the block's state. Whether a campfire or oven is burning is read first from the standard
 * lit property, then from properties found by name, and for campfires finally from block entity
 * methods called by reflection. Any failure along the way counts as not burning.
 */
package com.dortatix.megatorchheat;

import java.lang.reflect.Method;

import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4770;
import net.minecraft.class_7923;

public final class TorchHeatLogic {
	/**
	 * Exact ids matched by isHeatedTorch alongside the campfire and oven checks; their order does
	 * not matter.
	 */
	public static final class_2960[] HEATED_TORCHES = new class_2960[] {
			class_2960.method_60655("minecraft", "torch"),
			class_2960.method_60655("minecraft", "wall_torch"),
			class_2960.method_60655("minecraft", "soul_torch"),
			class_2960.method_60655("minecraft", "soul_wall_torch"),
			class_2960.method_60655("self_sustainable", "crude_torch_lit")
	};

	private TorchHeatLogic() {}

	/**
	 * Reads a boolean game rule; both the tick handler and tryIgniteFromSource stop when it is
	 * off.
	 */
	public static boolean canRunInWorld(class_3218 world) {
		return world.method_8450().method_8355(class_1928.field_19387);
	}

	public static boolean isHeatedTorch(class_2680 state) {
		// Campfires and oven bricks also pass here, so they are scanned as sources just like
		// torches.
		if (isCampfireBlock(state)) return true;
		if (isOvenBrick(state)) return true;

		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		for (class_2960 allowed : HEATED_TORCHES) {
			if (allowed.equals(id)) return true;
		}
		return false;
	}

	public static void tryIgniteFromSource(class_3218 world, class_2338 sourcePos) {
		if (!world.method_8450().method_8355(class_1928.field_19387)) return;

		class_2680 sourceState = world.method_8320(sourcePos);

		// An unlit campfire or unlit oven brick fails its branch and falls through to the hot-air
		// attempt above it.
		if (isCampfireBlock(sourceState) && isCampfireActive(world, sourcePos, sourceState)) {
			// The placement box is 5 wide, 9 tall and 5 deep, reaching 6 blocks above the campfire
			// but only 2 below, 225 positions in all.
			class_2338 min = sourcePos.method_10069(-2, -2, -2);
			class_2338 max = sourcePos.method_10069(2, 6, 2);

			// Positions are visited bottom layer first, then by x, then by z; the first burnable
			// block that yields a placement ends the search.
			for (int dy = -2; dy <= 6; dy++) {
				for (int dx = -2; dx <= 2; dx++) {
					for (int dz = -2; dz <= 2; dz++) {
						class_2338 p = sourcePos.method_10069(dx, dy, dz);
						class_2680 st = world.method_8320(p);
						if (st.method_50011()) {

							if (tryPlaceFireAdjacentWithin(world, p, min, max, sourcePos)) return;
						}
					}
				}
			}
			return;
		}

		if (isOvenBrick(sourceState) && isOvenLit(sourceState)) {
			// Fire is aimed around the block in front of the oven's facing, which is north when no
			// facing property is found.
			class_2350 facing = getOvenFacing(sourceState);
			class_2338 frontPos = sourcePos.method_10093(facing);

			// A burnable front block gets fire in an air neighbour; otherwise each burnable block
			// around the front position is tried in direction order.
			if (world.method_8320(frontPos).method_50011()) {
				if (tryPlaceFireAdjacent(world, frontPos)) return;
			}

			for (class_2350 dir : class_2350.values()) {
				class_2338 nb = frontPos.method_10093(dir);
				if (world.method_8320(nb).method_50011()) {
					if (tryPlaceFireAdjacent(world, nb)) return;
				}
			}
			return;
		}

		// A torch, or an unlit campfire or oven, heats only the block directly above it.
		class_2338 hotAirPos = sourcePos.method_10084();
		tryIgniteAtHotAir(world, hotAirPos);
	}

	private static void tryIgniteAtHotAir(class_3218 world, class_2338 hotAirPos) {
		// Fire goes only into air that has at least one burnable face neighbour, and only where
		// the fire state reports it can be placed.
		if (!world.method_8320(hotAirPos).method_26215()) return;

		boolean hasBurnableNeighbor = false;
		for (class_2350 dir : class_2350.values()) {
			class_2338 neighborPos = hotAirPos.method_10093(dir);
			class_2680 neighbor = world.method_8320(neighborPos);
			if (neighbor.method_50011()) {
				hasBurnableNeighbor = true;
				break;
			}
		}
		if (!hasBurnableNeighbor) return;

		class_2680 fireState = class_4770.method_24416(world, hotAirPos);
		if (!fireState.method_26184(world, hotAirPos)) return;

		world.method_8501(hotAirPos, fireState);
	}

	private static void tryIgniteAtHeatPosCampfire(class_3218 world, class_2338 heatPos) {
		if (!world.method_8320(heatPos).method_26215()) return;

		boolean hasBurnableNeighbor = false;
		for (class_2350 dir : class_2350.values()) {
			if (world.method_8320(heatPos.method_10093(dir)).method_50011()) {
				hasBurnableNeighbor = true;
				break;
			}
		}
		if (!hasBurnableNeighbor) return;

		class_2680 fireState = class_4770.method_24416(world, heatPos);

		world.method_8501(heatPos, fireState);
	}

	/**
	 * Inclusive on every axis, so the box corners themselves count as inside.
	 */
	private static boolean within(class_2338 p, class_2338 min, class_2338 max) {
		return p.method_10263() >= min.method_10263() && p.method_10263() <= max.method_10263()
				&& p.method_10264() >= min.method_10264() && p.method_10264() <= max.method_10264()
				&& p.method_10260() >= min.method_10260() && p.method_10260() <= max.method_10260();
	}

	/**
	 * Tries the six neighbours of a burnable block in direction order and places fire in the first
	 * air position inside the box that is neither the source nor one of its six face neighbours.
	 * Unlike tryPlaceFireAdjacent, it does not ask whether the fire state can be placed there.
	 */
	private static boolean tryPlaceFireAdjacentWithin(class_3218 world, class_2338 burnablePos, class_2338 min, class_2338 max, class_2338 sourcePos) {
		for (class_2350 dir : class_2350.values()) {
			class_2338 firePos = burnablePos.method_10093(dir);
			if (!within(firePos, min, max)) continue;
			if (!world.method_8320(firePos).method_26215()) continue;

			// Never place fire on the source itself or directly next to it.
			if (firePos.method_19771(sourcePos, 1.01) &&
					(firePos.equals(sourcePos)
							|| firePos.equals(sourcePos.method_10095())
							|| firePos.equals(sourcePos.method_10072())
							|| firePos.equals(sourcePos.method_10078())
							|| firePos.equals(sourcePos.method_10067())
							|| firePos.equals(sourcePos.method_10084())
							|| firePos.equals(sourcePos.method_10074()))) {
				continue;
			}
			class_2680 fireState = class_4770.method_24416(world, firePos);

			world.method_8501(firePos, fireState);
			return true;
		}
		return false;
	}

	/**
	 * Places fire in the first air neighbour, in direction order, where the fire state can be
	 * placed, and reports whether it did.
	 */
	private static boolean tryPlaceFireAdjacent(class_3218 world, class_2338 burnablePos) {
		for (class_2350 dir : class_2350.values()) {
			class_2338 firePos = burnablePos.method_10093(dir);
			if (!world.method_8320(firePos).method_26215()) continue;

			class_2680 fireState = class_4770.method_24416(world, firePos);
			if (!fireState.method_26184(world, firePos)) continue;
			world.method_8501(firePos, fireState);
			return true;
		}
		return false;
	}

	private static boolean isCampfireBlock(class_2680 state) {
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		return class_2960.method_60655("minecraft", "campfire").equals(id)
				|| class_2960.method_60655("minecraft", "soul_campfire").equals(id);
	}

	/**
	 * Any one signal is enough: the standard lit property, a property named lit holding true, a
	 * property named fire_level above 0, or a positive Integer from getCurrentFireLevel or
	 * getFireLevel on the block entity. Reflection errors are swallowed and the next check runs.
	 */
	private static boolean isCampfireActive(class_3218 world, class_2338 pos, class_2680 state) {

		if (state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548)) {
			return true;
		}

		for (class_2769<?> prop : state.method_28501()) {
			String name = prop.method_11899();

			if ("lit".equals(name)) {
				try {
					Object v = state.method_11654(prop);
					if (v instanceof Boolean b && b) return true;
				} catch (Throwable ignored) {
				}
			}

			if ("fire_level".equals(name) ) {
				try {
					Object v = state.method_11654(prop);
					if (v instanceof Integer i && i > 0) return true;
				} catch (Throwable ignored) {
				}
			}
		}

		try {
			class_2586 be = world.method_8321(pos);
			if (be == null) return false;

			try {
				Method m = be.getClass().getMethod("getCurrentFireLevel");
				Object v = m.invoke(be);
				if (v instanceof Integer i && i > 0) return true;
			} catch (Throwable ignored) {
			}
			try {
				Method m2 = be.getClass().getMethod("getFireLevel");
				Object v2 = m2.invoke(be);
				if (v2 instanceof Integer i2 && i2 > 0) return true;
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}

		return false;
	}

	private static boolean isOvenBrick(class_2680 state) {
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		return "self_sustainable".equals(id.method_12836()) && "oven_brick".equals(id.method_12832());
	}

	/**
	 * The standard lit property wins when present; otherwise the first property named lit decides,
	 * and a failed read gives false.
	 */
	private static boolean isOvenLit(class_2680 state) {
		if (state.method_28498(class_2741.field_12548)) {
			return state.method_11654(class_2741.field_12548);
		}
		for (class_2769<?> prop : state.method_28501()) {
			if ("lit".equals(prop.method_11899())) {
				try {
					class_2769<Boolean> bp = (class_2769<Boolean>) prop;
					return state.method_11654(bp);
				} catch (Throwable ignored) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Uses the standard facing property if present, else the first property named facing; north is
	 * the fallback when neither exists or the read fails.
	 */
	private static class_2350 getOvenFacing(class_2680 state) {
		if (state.method_28498(class_2741.field_12481)) {
			return state.method_11654(class_2741.field_12481);
		}
		for (class_2769<?> prop : state.method_28501()) {
			if ("facing".equals(prop.method_11899())) {
				try {
					class_2769<class_2350> dp = (class_2769<class_2350>) prop;
					return state.method_11654(dp);
				} catch (Throwable ignored) {
					return class_2350.field_11043;
				}
			}
		}
		return class_2350.field_11043;
	}
}
