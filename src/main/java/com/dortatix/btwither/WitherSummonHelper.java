/*
 * Detects a wither-summoning structure around a freshly placed skull and, for the infused variant,
 * builds the wither itself. A structure is a row of three base blocks with a fourth below the
 * middle one and a skull on top of each row block. The row may run along either horizontal axis.
 * findMatch and findVanillaMatch scan candidate centers near the placed skull and delegate each
 * test to matchesAt or matchesAtVanilla, which differ only in the skull check. The placement mixin
 * calls vanillaWitherWouldForm first to veto the vanilla summon, and calls trySummonWither
 * afterwards.
 */
package com.dortatix.btwither;

import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class WitherSummonHelper {
    private WitherSummonHelper() {
    }

    /**
     * Accepts either of the two infused skull blocks, so both placement forms count toward the
     * structure.
     */
    private static boolean isInfusedWitherSkull(class_2680 state) {
        return state.method_27852(BtwitherContent.INFUSED_WITHER_SKULL) || state.method_27852(BtwitherContent.INFUSED_WITHER_WALL_SKULL);
    }

    private static boolean isVanillaWitherSkull(class_2680 state) {
        return state.method_27852(class_2246.field_10177) || state.method_27852(class_2246.field_10101);
    }

    private static boolean isBase(class_2680 state, class_2248 base) {
        return state.method_27852(base);
    }

    /**
     * True when a vanilla-skull T stands on soul sand or, failing that, on soul soil; the
     * structure is only detected here, never removed.
     */
    public static boolean vanillaWitherWouldForm(class_3218 world, class_2338 placedAt) {
        return findVanillaMatch(world, placedAt, class_2246.field_10114) != null
            || findVanillaMatch(world, placedAt, class_2246.field_22090) != null;
    }

    /**
     * Returns false and changes nothing when no condensed-bone structure is found. On a match, the
     * seven blocks are removed first, and then the wither is created, positioned and spawned; the
     * placement mixin ignores the result.
     */
    public static boolean trySummonWither(class_3218 world, class_2338 placedAt) {
        Match m = findMatch(world, placedAt, BtwitherContent.CONDENSED_BONE);
        if (m == null) {
            return false;
        }

        // center is the middle block of the row; the skulls sit one above each row block, and the
        // stem sits one below center.
        class_2338 center = m.centerTop;
        class_2350.class_2351 axis = m.axis;

        // Remove the three skulls and the T-shaped base of the matched structure.
        class_2338 leftSkull = center.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
        // The neighbours are computed exactly as in matchesAt, so the blocks cleared here are the
        // ones that were matched.
        class_2338 rightSkull = center.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);
        world.method_8652(leftSkull.method_10084(), class_2246.field_10124.method_9564(), 3);
        world.method_8652(center.method_10084(), class_2246.field_10124.method_9564(), 3);
        world.method_8652(rightSkull.method_10084(), class_2246.field_10124.method_9564(), 3);

        world.method_8652(leftSkull, class_2246.field_10124.method_9564(), 3);
        world.method_8652(center, class_2246.field_10124.method_9564(), 3);
        world.method_8652(rightSkull, class_2246.field_10124.method_9564(), 3);

        world.method_8652(center.method_10074(), class_2246.field_10124.method_9564(), 3);

        // Creation happens only after the blocks are gone; if it yields null, the method returns
        // false with the structure already cleared.
        class_1528 wither = class_1299.field_6119.method_5883(world);
        if (wither == null) {
            return false;
        }

        // Yaw 0 faces the wither across an X-axis row; 90 for a Z-axis row.
        float yaw = (axis == class_2350.class_2351.field_11048) ? 0f : 90f;
        // The wither is centered on the middle row block and lowered by 0.55; for a center at (10,
        // 64, -3) it appears at (10.5, 63.45, -2.5).
        wither.method_5808(center.method_10263() + 0.5, center.method_10264() - 0.55, center.method_10260() + 0.5, yaw, 0f);
        wither.method_6875(220);
        world.method_8649(wither);
        world.method_20290(1023, center, 0);
        return true;
    }

    /**
     * centerTop is the middle block of the row, stored via method_10062; axis is the horizontal
     * axis the row runs along.
     */
    private record Match(class_2338 centerTop, class_2350.class_2351 axis) {
    }

    /**
     * Uses the same scan as findMatch but tests for vanilla skulls; the first hit is returned and
     * the remaining candidates are skipped.
     */
    private static Match findVanillaMatch(class_3218 world, class_2338 around, class_2248 base) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -3; dy <= 1; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    class_2338 c = around.method_10069(dx, dy, dz);
                    Match m = matchesAtVanilla(world, c, base, class_2350.class_2351.field_11048);
                    if (m != null) {
                        return m;
                    }
                    m = matchesAtVanilla(world, c, base, class_2350.class_2351.field_11051);
                    if (m != null) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Tries every offset from -2 to 2 on x and z and from -3 to 1 on y, which gives 125 candidate
     * centers, each tested on the X axis before the Z axis. A skull placed on the middle of the
     * row finds the center one block down, at dy = -1; a skull placed on an end finds it one step
     * along the row and one down. The first match wins.
     */
    private static Match findMatch(class_3218 world, class_2338 around, class_2248 base) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -3; dy <= 1; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    class_2338 c = around.method_10069(dx, dy, dz);
                    Match m = matchesAt(world, c, base, class_2350.class_2351.field_11048);
                    if (m != null) {
                        return m;
                    }
                    m = matchesAt(world, c, base, class_2350.class_2351.field_11051);
                    if (m != null) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    private static Match matchesAt(class_3218 world, class_2338 c, class_2248 base, class_2350.class_2351 axis) {
        class_2338 left = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
        class_2338 right = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);

        // The four base blocks, including the stem below the center, are checked before any skull;
        // any miss returns null at once.
        if (!isBase(world.method_8320(left), base)) return null;
        if (!isBase(world.method_8320(c), base)) return null;
        if (!isBase(world.method_8320(right), base)) return null;
        if (!isBase(world.method_8320(c.method_10074()), base)) return null;

        // Each skull must sit directly above its own row block; the stem carries no skull.
        if (!isInfusedWitherSkull(world.method_8320(left.method_10084()))) return null;
        if (!isInfusedWitherSkull(world.method_8320(c.method_10084()))) return null;
        if (!isInfusedWitherSkull(world.method_8320(right.method_10084()))) return null;

        return new Match(c.method_10062(), axis);
    }

    /**
     * Identical to matchesAt except that the skulls must be the two vanilla wither skull blocks.
     */
    private static Match matchesAtVanilla(class_3218 world, class_2338 c, class_2248 base, class_2350.class_2351 axis) {
        class_2338 left = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
        class_2338 right = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);

        if (!isBase(world.method_8320(left), base)) return null;
        if (!isBase(world.method_8320(c), base)) return null;
        if (!isBase(world.method_8320(right), base)) return null;
        if (!isBase(world.method_8320(c.method_10074()), base)) return null;

        if (!isVanillaWitherSkull(world.method_8320(left.method_10084()))) return null;
        if (!isVanillaWitherSkull(world.method_8320(c.method_10084()))) return null;
        if (!isVanillaWitherSkull(world.method_8320(right.method_10084()))) return null;

        return new Match(c.method_10062(), axis);
    }
}
