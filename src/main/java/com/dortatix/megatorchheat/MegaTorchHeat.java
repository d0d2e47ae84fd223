/*
 * Every fifth tick of world time, this scans a box around each player for heated blocks (the
 * torches, campfires and oven bricks that TorchHeatLogic.isHeatedTorch accepts) and asks
 * TorchHeatLogic to try igniting from each one. A per-world map from packed positions to
 * next-allowed times puts each block on a 20-tick cooldown, which also keeps players with
 * overlapping boxes from rolling the same block twice. Active campfires always try, and other
 * sources try with a one-in-three chance. Every 600 ticks, stale cooldown entries are pruned.
 */
package com.dortatix.megatorchheat;

import it.unimi.dsi.fastutil.longs.Long2LongMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class MegaTorchHeat implements ModInitializer {
	/**
	 * Scans run only when world time is a multiple of this, so with a cooldown of 20 a block is
	 * checked at most once every four scans.
	 */
	private static final int SCAN_INTERVAL_TICKS = 5;

	/**
	 * The box around each player spans 21 by 13 by 21 blocks, which is 5733 positions per player
	 * per scan.
	 */
	private static final int SCAN_RADIUS_XZ = 10;
	private static final int SCAN_RADIUS_Y = 6;

	private static final int TORCH_COOLDOWN_TICKS = 20;

	private static final int IGNITE_CHANCE_DENOMINATOR = 3; // 1/3 chance

	/**
	 * Per world, maps a packed block position to the first world time at which that torch may be
	 * checked again; absent keys read as 0, so they are always due. Each world keeps its own map, as
	 * the same position in another dimension is another torch.
	 */
	private final Map<class_3218, Long2LongOpenHashMap> nextAllowedByWorld = new WeakHashMap<>();

	@Override
	public void onInitialize() {
		// Runs at the end of every server world tick, once for each world being ticked.
		ServerTickEvents.END_WORLD_TICK.register(this::onWorldTick);
	}

	private void onWorldTick(class_3218 world) {
		if (!TorchHeatLogic.canRunInWorld(world)) return;

		long time = world.method_8510();
		if (time % SCAN_INTERVAL_TICKS != 0) return;
		Long2LongOpenHashMap nextAllowedByPos = nextAllowedByWorld.computeIfAbsent(world, w -> new Long2LongOpenHashMap());

		// 600 is a multiple of 5, so this passes the scan gate and runs on one scan in every 120.
		if (time % 600L == 0L) {
			cleanupOldEntries(nextAllowedByPos, time);
		}

		for (class_3222 player : world.method_18456()) {
			class_2338 base = player.method_24515();

			for (int dy = -SCAN_RADIUS_Y; dy <= SCAN_RADIUS_Y; dy++) {
				for (int dx = -SCAN_RADIUS_XZ; dx <= SCAN_RADIUS_XZ; dx++) {
					for (int dz = -SCAN_RADIUS_XZ; dz <= SCAN_RADIUS_XZ; dz++) {
						class_2338 p = base.method_10069(dx, dy, dz);
						// Positions the world does not report as loaded are skipped before their
						// block state is read.
						if (!world.method_22340(p)) continue;

						class_2680 state = world.method_8320(p);
						if (!TorchHeatLogic.isHeatedTorch(state)) continue;

						long key = p.method_10063();
						// A missing key returns the map's default of 0, so a block never seen
						// before is always due.
						long nextAllowed = nextAllowedByPos.get(key);
						if (time < nextAllowed) continue;
						// The cooldown is stamped before the roll, so a failed roll still waits 20
						// ticks; a block checked at time 100 is next eligible at 120.
						nextAllowedByPos.put(key, time + TORCH_COOLDOWN_TICKS);

						// An active campfire skips the random roll and tries on every eligible
						// scan; anything else proceeds only when nextInt(3) returns 0.
						if (isCampfireActiveNow(world, p) || (world.method_8409().method_43048(IGNITE_CHANCE_DENOMINATOR) == 0)) {
							TorchHeatLogic.tryIgniteFromSource(world, p);
						}
					}
				}
			}
		}
	}

	private static boolean isCampfireCandidate(class_3218 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		if ("minecraft".equals(id.method_12836()) && (id.method_12832().equals("campfire") || id.method_12832().equals("soul_campfire"))) {
			return true;
		}
		if ("minecraft".equals(id.method_12836()) && id.method_12832().contains("campfire")) {
			return true;
		}
		return false;
	}

	/**
	 * Only vanilla campfire and soul campfire count. A true lit property decides at once;
	 * otherwise the block entity is asked by reflection for getCurrentFireLevel, and a positive
	 * Integer means active. A missing block entity or any reflection failure gives false.
	 */
	private static boolean isCampfireActiveNow(class_3218 world, class_2338 pos) {

		class_2680 state = world.method_8320(pos);
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		if (!"minecraft".equals(id.method_12836())) return false;
		if (!id.method_12832().equals("campfire") && !id.method_12832().equals("soul_campfire")) return false;

		try {
			if (state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548)) {
				return true;
			}
		} catch (Throwable ignored) {
			// Fall through to the block entity check.
		}

		try {
			class_2586 be = world.method_8321(pos);
			if (be == null) return false;

			try {
				Method m = be.getClass().getMethod("getCurrentFireLevel");
				Object v = m.invoke(be);
				if (v instanceof Integer i) return i > 0;
			} catch (Throwable ignored) {
				return false;
			}
		} catch (Throwable ignored) {
			return false;
		}

		return false;
	}

	private void cleanupOldEntries(Long2LongOpenHashMap nextAllowedByPos, long now) {
		// Drops entries whose next-allowed time is more than 2400 ticks in the past; at now 6000
		// the cutoff is 3600, so an entry of 3500 is removed while 3700 stays.
		long cutoff = now - (TORCH_COOLDOWN_TICKS * 120L);

		// The fast iterator's remove deletes entries in place during the walk.
		ObjectIterator<Long2LongMap.Entry> it = nextAllowedByPos.long2LongEntrySet().fastIterator();
		while (it.hasNext()) {
			Long2LongMap.Entry e = it.next();
			if (e.getLongValue() < cutoff) {
				it.remove();
			}
		}
	}
}
