/*
 * Checks the btwither content. It covers the registry entries for the condensed bone and both
 * infused skulls, the skull-type name lookup, and the renderer's texture and model for the new
 * type. It also checks summoning when a last skull completes a T of condensed bone. Every
 * summoning world comes from tee, which lays out the pattern and then runs the last skull's
 * placement. Each test then reads the result from the returned world's blocks, entities and
 * events.
 */
package com.dortatix.btwither;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortatix.Loaded;
import com.dortatix.btwither.mixin.BlockEntityTypeAccessor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1528;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2190;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2484;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5598;
import net.minecraft.class_5599;
import net.minecraft.class_7923;
import net.minecraft.class_836;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * Loaded runs every test on the class copy loaded through Knot, where the mod's registrations and
 * mixins are in place.
 */
@ExtendWith(Loaded.class)
class BtwitherTest {
    @Test
    void registersBoneSkullsAndOneSkullItemForBoth() {
        class_2248 bone = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:condensed_bone"));
        assertSame(BtwitherContent.CONDENSED_BONE, bone);
        // The condensed bone item must be a block item that places exactly that block.
        assertSame(bone, ((class_1747) class_7923.field_41178.method_10223(class_2960.method_60654("btwither:condensed_bone"))).method_7711());
        class_2248 skull = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:infused_wither_skull"));
        class_2248 wallSkull = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:infused_wither_wall_skull"));
        assertSame(BtwitherContent.INFUSED_WITHER_SKULL, skull);
        assertSame(BtwitherContent.INFUSED_WITHER_WALL_SKULL, wallSkull);
        // The wall skull's id must not resolve to an item of its own: the lookup has to give
        // class_1802.field_8162.
        assertSame(class_1802.field_8162, class_7923.field_41178.method_10223(class_2960.method_60654("btwither:infused_wither_wall_skull")));

        class_1792 skullItem = class_7923.field_41178.method_10223(class_2960.method_60654("btwither:infused_wither_skull"));
        Map<class_2248, class_1792> placedBy = new HashMap<>();
        ((class_1747) skullItem).method_7713(placedBy, skullItem);
        assertEquals(Map.of(skull, skullItem, wallSkull, skullItem), placedBy);

        // Both skulls must be in the block set of the block entity type class_2591.field_11913,
        // which is read through the mixin accessor.
        assertTrue(((BlockEntityTypeAccessor) (Object) class_2591.field_11913).btwither$getBlocks().containsAll(List.of(skull, wallSkull)));
    }

    @Test
    void skullTypeLookupResolvesInfusedWither() {
        // field_46442 maps names to skull types. The vanilla name stays bound to
        // class_2484.class_2486.field_11513, and the new type is found under its namespaced name.
        assertSame(class_2484.class_2486.field_11513, class_2484.class_2485.field_46442.get("wither_skeleton"));
        assertSame(BtwitherSkullTypes.INFUSED_WITHER, class_2484.class_2485.field_46442.get("btwither:infused_wither"));
    }

    @Test
    void rendererGivesInfusedSkullItsTextureAndTheWitherSkullModel() throws Exception {
        class_2484.class_2485 type = ((class_2190) BtwitherContent.INFUSED_WITHER_SKULL).method_9327();
        Field textures = class_836.class.getDeclaredField("field_4390");
        textures.setAccessible(true);
        class_2960 texture = (class_2960) ((Map<?, ?>) textures.get(null)).get(type);
        assertEquals("btwither:textures/entity/skull/infused_wither_skeleton.png", String.valueOf(texture));
        // The texture must exist as a resource, so its path is looked up as
        // assets/btwither/textures/entity/skull/infused_wither_skeleton.png.
        assertNotNull(getClass().getClassLoader().getResource("assets/btwither/" + texture.method_12832()));
        Map<class_2484.class_2485, class_5598> models = class_836.method_32160(new class_5599());
        assertNotNull(models.get(type));
        // assertSame, not assertEquals: the new type must reuse the very model object built for
        // class_2484.class_2486.field_11513.
        assertSame(models.get(class_2484.class_2486.field_11513), models.get(type));
    }

    @Test
    void lastInfusedSkullOnBoneTSummonsWither() {
        // Runs the T along X, finished by the floor skull, and along Z, finished by the wall
        // skull, so both blocks are shown to trigger the summon.
        for (boolean alongX : new boolean[] {true, false}) {
            class_2350 along = alongX ? class_2350.field_11034 : class_2350.field_11035;
            class_2248 last = alongX ? BtwitherContent.INFUSED_WITHER_SKULL : BtwitherContent.INFUSED_WITHER_WALL_SKULL;
            class_3218 world = tee(along, BtwitherContent.CONDENSED_BONE, true, BtwitherContent.INFUSED_WITHER_SKULL, last);
            class_2338 center = new class_2338(0, 1, 0);
            // All three arms of the T and the skulls on them must be cleared to air, and so must
            // the stem, which is checked after the loop.
            for (class_2338 pos : List.of(center.method_10079(along, -1), center, center.method_10093(along))) {
                assertTrue(world.method_8320(pos).method_26215());
                assertTrue(world.method_8320(pos.method_10084()).method_26215());
            }
            assertTrue(world.method_8320(center.method_10074()).method_26215());
            class_1528 wither = (class_1528) world.entities.get(0);
            // The wither stands at the stem's x and z centre, 0.5, and at y 1 - 0.55 = 0.45, which
            // is 0.55 below the bottom of the centre block.
            assertEquals(List.of(0.5, 1 - 0.55, 0.5), List.of(wither.method_23317(), wither.method_23318(), wither.method_23321()));
            // Yaw follows the T: 0 along X, 90 along Z.
            assertEquals(alongX ? 0f : 90f, wither.method_36454());
            assertEquals(220, wither.method_6884());
            // Exactly one world event, id 1023 with data 0 at the centre, must be raised for each
            // summon.
            assertEquals(List.of(new class_1937.WorldEvent(1023, center, 0)), world.events);
        }
    }

    @Test
    void incompleteTSummonsNothing() {
        class_2248 skull = BtwitherContent.INFUSED_WITHER_SKULL;
        // Three broken patterns: air where the first skull goes, a class_2246.field_10177 skull
        // there instead, and a T along Z with no stem. In each, the centre bone and its skull must
        // stay put.
        List<class_3218> worlds = List.of(
                tee(class_2350.field_11034, BtwitherContent.CONDENSED_BONE, true, class_2246.field_10124, skull),
                tee(class_2350.field_11034, BtwitherContent.CONDENSED_BONE, true, class_2246.field_10177, skull),
                tee(class_2350.field_11035, BtwitherContent.CONDENSED_BONE, false, skull, skull));
        for (class_3218 world : worlds) {
            assertTrue(world.entities.isEmpty());
            assertTrue(world.method_8320(new class_2338(0, 1, 0)).method_27852(BtwitherContent.CONDENSED_BONE));
            assertTrue(world.method_8320(new class_2338(0, 2, 0)).method_27852(skull));
        }
    }

    @Test
    void vanillaWitherTOnSoulSandOrSoulSoilSummonsNothing() {
        // A T of class_2246.field_10177 skulls on each of the two soul blocks must spawn nothing,
        // and it must leave both the base and the skull placed last at (1, 2, 0).
        for (class_2248 soul : List.of(class_2246.field_10114, class_2246.field_22090)) {
            class_3218 world = tee(class_2350.field_11034, soul, true, class_2246.field_10177, class_2246.field_10177);
            assertTrue(world.entities.isEmpty());
            assertTrue(world.method_8320(new class_2338(0, 1, 0)).method_27852(soul));
            assertTrue(world.method_8320(new class_2338(1, 2, 0)).method_27852(class_2246.field_10177));
        }
    }

    /**
     * Builds a T of the base block centred at (0, 1, 0) along the given direction (with or without the
     * block under the centre), sets the first skull on the left and the last in the centre, then places
     * the last skull on the right as the game does: its state first, then the block's placement.
     */
    private static class_3218 tee(class_2350 along, class_2248 base, boolean stem, class_2248 first, class_2248 last) {
        class_3218 world = new class_3218();
        class_2338 center = new class_2338(0, 1, 0);
        // Left arm one step back along the direction, then the centre, then the right arm.
        for (class_2338 pos : List.of(center.method_10079(along, -1), center, center.method_10093(along))) {
            world.method_8501(pos, base.method_9564());
        }
        if (stem) {
            world.method_8501(center.method_10074(), base.method_9564());
        }
        world.method_8501(center.method_10079(along, -1).method_10084(), first.method_9564());
        world.method_8501(center.method_10084(), last.method_9564());
        // The right skull's state is set before its placement call, so when the placement runs,
        // the whole row of three skulls is already in the world.
        class_2338 placed = center.method_10093(along).method_10084();
        world.method_8501(placed, last.method_9564());
        // The placer is a new player, and the item is a zero-count stack of class_1802.field_8162.
        last.method_9567(world, placed, last.method_9564(), new class_3222(world), new class_1799(class_1802.field_8162, 0));
        return world;
    }
}
