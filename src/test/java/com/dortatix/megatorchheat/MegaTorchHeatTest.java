/*
 * Tests heat and food behaviour on hand-built worlds. Heat sources near a player set fire beside
 * burnable blocks, and hitting fire removes it only on the client. Two foods are capped at two
 * hunger and no saturation. Each heat case advances the world with tick and then looks for fire on
 * the six faces of a planks block with fireBeside.
 */
package com.dortatix.megatorchheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortatix.Loaded;
import java.util.List;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_4770;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Loaded.class)
class MegaTorchHeatTest {
    @Test
    void heatSourcesNearPlayersIgniteBurnableSurroundings() {
        class_3218 world = new class_3218();
        // The distance rule at the end is measured from this player: the campfire at z 5 must
        // count and the one at z 11 must not.
        world.method_8649(new class_3222(world));
        class_2680 planks = class_2246.field_10161.method_9564();
        class_2680 campfire = class_2246.field_17350.method_9564().method_11657(class_2741.field_12548, true);
        // The oven is a bare block registered under the id self_sustainable:oven_brick.
        class_2248 oven = class_2378.method_10230(class_7923.field_41175, class_2960.method_60654("self_sustainable:oven_brick"), new class_2248(class_4970.class_2251.method_9637()));

        // A lit campfire sets fire within its box on the first scan, and not again within 20 ticks.
        world.method_8501(new class_2338(0, 0, 0), campfire);
        world.method_8501(new class_2338(2, 0, 0), planks);
        tick(world, 5);
        class_2338 fire = fireBeside(world, new class_2338(2, 0, 0));
        assertNotNull(fire);
        // The first fire is put out after tick 5. Ticks 6 to 20 must then bring none, and ticks 21
        // to 25 must bring a new one.
        world.method_8501(fire, class_2246.field_10124.method_9564());
        tick(world, 15);
        assertNull(fireBeside(world, new class_2338(2, 0, 0)));
        tick(world, 5);
        assertNotNull(fireBeside(world, new class_2338(2, 0, 0)));

        // A torch heats the air above it and a lit oven its front, each rolling 1 in 3 when handled.
        world.method_8501(new class_2338(6, 0, 0), class_2246.field_10336.method_9564());
        world.method_8501(new class_2338(6, 1, 1), planks);
        world.method_8501(new class_2338(-6, 0, 0), oven.method_9564().method_11657(class_2741.field_12548, true).method_11657(class_2741.field_12481, class_2350.field_11043));
        // The planks sit at z -1, on the side that the oven is set to face with field_11043.
        world.method_8501(new class_2338(-6, 0, -1), planks);
        // Each heated spot rolls only 1 in 3, so the loop ticks one at a time until both fires
        // exist and gives up after 600 ticks.
        for (int ticks = 0; ticks < 600 && (fireBeside(world, new class_2338(-6, 0, -1)) == null || fireBeside(world, new class_2338(6, 1, 1)) == null); ticks++) {
            tick(world, 1);
        }
        // The torch's fire must be in the air block straight above it at (6, 1, 0), beside the
        // planks at (6, 1, 1).
        assertSame(class_2246.field_10036, world.method_8320(new class_2338(6, 1, 0)).method_26204());
        assertNotNull(fireBeside(world, new class_2338(-6, 0, -1)));

        // Nothing with the fire-tick rule off, or more than 10 blocks from every player.
        world.method_8501(new class_2338(0, 0, 5), campfire);
        world.method_8501(new class_2338(2, 0, 5), planks);
        world.method_8501(new class_2338(0, 0, 11), campfire);
        world.method_8501(new class_2338(2, 0, 11), planks);
        // With field_19387 off for 40 ticks, no fire may start. After it is back on for 40 ticks,
        // the campfire at z 5 must set one.
        world.method_8450().set(class_1928.field_19387, false);
        tick(world, 40);
        assertNull(fireBeside(world, new class_2338(2, 0, 5)));
        world.method_8450().set(class_1928.field_19387, true);
        tick(world, 40);
        assertNotNull(fireBeside(world, new class_2338(2, 0, 5)));
        assertNull(fireBeside(world, new class_2338(2, 0, 11)));
    }

    @Test
    void playerHittingFirePutsItOutOnlyOnTheClient() {
        class_2338 pos = new class_2338(0, 0, 0);
        class_2680 fire = class_2246.field_10036.method_9564();
        class_3218 server = new class_3218();
        class_1937 client = new class_1937(true);
        for (class_1937 world : List.of(server, client)) {
            world.method_8501(pos, fire);
            // Hitting fire returns the unchanged state in both worlds. Only the client world,
            // built with true, then has air at that spot.
            assertSame(fire, ((class_4770) class_2246.field_10036).method_9576(world, pos, fire, new class_3222(server)));
        }
        assertSame(fire, server.method_8320(pos));
        assertTrue(client.method_8320(pos).method_26215());
    }

    @Test
    void goldenCarrotAndBurnedMeatGiveTwoFoodAndNoSaturation() {
        class_1792 burnedMeat = class_2378.method_10230(class_7923.field_41178, class_2960.method_60654("animageddon:burned_meat"),
                new class_1792(new class_1792.class_1793().method_19265(new class_4174(8, 0.8f))));
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        class_1702 hunger = player.method_7344();
        for (class_1792 food : List.of(class_1802.field_8071, burnedMeat)) {
            hunger.method_7580(10);
            class_1799 stack = new class_1799(food, 2);
            stack.method_7910(world, player);
            // From 10 food, eating one of two items gives 12 food, 0 saturation and one item left,
            // and no consume context may remain set afterwards.
            assertEquals(List.of(12, 0f, 1), List.of(hunger.method_7586(), hunger.method_7589(), stack.method_7947()));
            assertNull(ConsumeContext.current());
        }
        hunger.method_7580(19);
        new class_1799(class_1802.field_8071, 1).method_7910(world, player);
        // 19 + 2 = 21 is capped at 20.
        assertEquals(20, hunger.method_7586());

        hunger.method_7580(10);
        new class_1799(class_1802.field_8229, 1).method_7910(world, player);
        assertEquals(15, hunger.method_7586());
        // class_1802.field_8229 keeps its own values: from 10 food and 0 saturation it adds 5 food
        // and 6 saturation.
        assertEquals(6f, hunger.method_7589(), 1e-4f);
        assertNull(ConsumeContext.current());
    }

    private static void tick(class_3218 world, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Each call is one world tick, and the supplier always answers true.
            world.method_18765(() -> true);
        }
    }

    private static class_2338 fireBeside(class_3218 world, class_2338 pos) {
        // Checks the six neighbours in class_2350.values() order and returns the first that holds
        // fire, or null if none does.
        for (class_2350 direction : class_2350.values()) {
            if (world.method_8320(pos.method_10093(direction)).method_27852(class_2246.field_10036)) {
                return pos.method_10093(direction);
            }
        }
        return null;
    }
}
