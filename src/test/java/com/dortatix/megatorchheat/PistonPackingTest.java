/*
 * Tests piston packing, which presses loose item stacks in an enclosed air block ahead of an
 * extending piston into a block. The block is chosen by JSON rules under
 * data/mega_torch_heat/piston_packing in a data pack, or else by a 3x3 crafting recipe of nine of
 * one item. Each case runs through press, which builds the walls, drops the stacks and ticks the
 * piston block entity three times. It then returns the block standing at the target. Cases sit ten
 * blocks apart on x so they do not touch.
 */
package com.dortatix.megatorchheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dortatix.Loaded;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1869;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2669;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Loaded.class)
class PistonPackingTest {
    @Test
    void extendingPistonPacksItemsByDataPackRule() throws Exception {
        // rules is pack/data/mega_torch_heat/piston_packing, so the three getParent calls below
        // give the server the pack root.
        Path rules = Files.createDirectories(Files.createTempDirectory("pack").resolve("data/mega_torch_heat/piston_packing"));
        Files.writeString(rules.resolve("alloy.json"), "{\"inputs\": {\"minecraft:iron_ingot\": 4, \"minecraft:gold_ingot\": 1}, \"output_block\": \"minecraft:gold_block\"}");
        Files.writeString(rules.resolve("clay.json"), "{\"input\": \"minecraft:clay_ball\", \"count\": 4, \"output_block\": \"minecraft:clay\"}");
        // list.json is an array, none.json asks for a count of 0, and unknown.json names an
        // unknown block. The case at x 60 checks that none of these makes gold ingots pack.
        Files.writeString(rules.resolve("list.json"), "[\"minecraft:gold_ingot\"]");
        Files.writeString(rules.resolve("none.json"), "{\"input\": \"minecraft:gold_ingot\", \"count\": 0, \"output_block\": \"minecraft:stone\"}");
        Files.writeString(rules.resolve("unknown.json"), "{\"input\": \"minecraft:gold_ingot\", \"count\": 1, \"output_block\": \"minecraft:no_such_block\"}");
        MinecraftServer server = new MinecraftServer(rules.getParent().getParent().getParent());
        server.start();
        class_3218 world = server.method_30002();

        List<class_1799> alloy = List.of(new class_1799(class_1802.field_8620, 3), new class_1799(class_1802.field_8620, 2), new class_1799(class_1802.field_8695, 1));
        assertSame(class_2246.field_10205, press(world, 0, true, true, alloy));
        // Packing takes the alloy's 4 iron ingots in order, 3 from the first stack and 1 from the
        // second, plus 1 gold ingot, which leaves counts 0, 1, 0.
        assertEquals(List.of(0, 1, 0), alloy.stream().map(class_1799::method_7947).toList());
        // Only the item entity that still holds items stays in the world; the two emptied ones are
        // gone.
        assertEquals(List.of(alloy.get(1)), world.entities.stream().map(e -> ((class_1542) e).method_6983()).toList());
        assertSame(class_2246.field_10460, press(world, 10, true, true, List.of(new class_1799(class_1802.field_8696, 4))));

        // Too few items, not extending, not enclosed, not air, or a skipped rule's items: nothing changes.
        List<class_1799> kept = List.of(new class_1799(class_1802.field_8696, 3), new class_1799(class_1802.field_8696, 4),
                new class_1799(class_1802.field_8696, 4), new class_1799(class_1802.field_8696, 4), new class_1799(class_1802.field_8695, 2));
        // 3 clay balls fall one short of the 4 the clay rule needs.
        assertSame(class_2246.field_10124, press(world, 20, true, true, kept.subList(0, 1)));
        assertSame(class_2246.field_10124, press(world, 30, false, true, kept.subList(1, 2)));
        assertSame(class_2246.field_10124, press(world, 40, true, false, kept.subList(2, 3)));
        // Stone fills the target at x 52 beforehand, so it is not air and must stay stone.
        world.method_8501(new class_2338(52, 0, 0), class_2246.field_10340.method_9564());
        assertSame(class_2246.field_10340, press(world, 50, true, true, kept.subList(3, 4)));
        assertSame(class_2246.field_10124, press(world, 60, true, true, kept.subList(4, 5)));
        // No failed case may use up any items.
        assertEquals(List.of(3, 4, 4, 4, 2), kept.stream().map(class_1799::method_7947).toList());
    }

    @Test
    void nineOfOneItemPackByVanillaThreeByThreeRecipe() throws Exception {
        Path pack = Files.createTempDirectory("pack");
        MinecraftServer server = new MinecraftServer(pack);
        server.start();
        class_3218 world = server.method_30002();
        // With no rules in the pack, 9 of class_1802.field_8620 pack by the vanilla 3x3 recipe
        // into class_2246.field_10085, and 8 are not enough.
        assertSame(class_2246.field_10085, press(world, 0, true, true, List.of(new class_1799(class_1802.field_8620, 9))));
        assertSame(class_2246.field_10124, press(world, 10, true, true, List.of(new class_1799(class_1802.field_8620, 8))));

        // After a reload: a new 3x3 recipe counts, a 2x2 or mixed one does not, and a custom rule wins.
        recipe(server, "gold_block", 3, Collections.nCopies(9, class_1802.field_8695), class_2246.field_10205);
        recipe(server, "clay", 2, Collections.nCopies(4, class_1802.field_8696), class_2246.field_10460);
        List<class_1792> mixed = new ArrayList<>(Collections.nCopies(8, class_1802.field_8696));
        mixed.add(class_1802.field_8695);
        recipe(server, "mixed", 3, mixed, class_2246.field_10460);
        Path rules = Files.createDirectories(pack.resolve("data/mega_torch_heat/piston_packing"));
        Files.writeString(rules.resolve("iron.json"), "{\"input\": \"minecraft:iron_ingot\", \"count\": 9, \"output_block\": \"minecraft:clay\"}");
        server.reload();
        assertSame(class_2246.field_10205, press(world, 20, true, true, List.of(new class_1799(class_1802.field_8695, 9))));
        // 9 clay balls do not pack, since their only recipe is 2x2.
        assertSame(class_2246.field_10124, press(world, 30, true, true, List.of(new class_1799(class_1802.field_8696, 9))));
        // The mixed recipe needs 8 clay balls and 1 gold ingot in a 3x3 grid, yet these items must
        // not pack.
        assertSame(class_2246.field_10124, press(world, 40, true, true, List.of(new class_1799(class_1802.field_8696, 8), new class_1799(class_1802.field_8695, 1))));
        // iron.json now maps 9 iron ingots to clay and wins over the vanilla recipe seen at x 0.
        assertSame(class_2246.field_10460, press(world, 50, true, true, List.of(new class_1799(class_1802.field_8620, 9))));
    }

    private static void recipe(MinecraftServer server, String id, int size, List<class_1792> items, class_2248 result) {
        // Each ingredient matches a single item. The shaped recipe is size by size, with id
        // minecraft:<id> and a result stack holding a new block item for the given block.
        List<class_1856> ingredients = items.stream().map(item -> new class_1856(new class_1799(item, 1))).toList();
        server.method_3772().add(new class_8786<>(class_2960.method_60655("minecraft", id),
                new class_1869(size, size, ingredients, new class_1799(new class_1747(result, new class_1792.class_1793()), 1))));
    }

    /**
     * Drops the stacks two blocks ahead of a piston at (x, 0, 0) facing east, walls that air block in
     * with stone on its other five sides (or four), runs the piston's ticks and gives what stands there.
     */
    private static class_2248 press(class_3218 world, int x, boolean extending, boolean enclosed, List<class_1799> stacks) {
        class_2338 piston = new class_2338(x, 0, 0);
        class_2338 target = piston.method_10079(class_2350.field_11034, 2);
        for (class_2350 side : class_2350.values()) {
            // field_11039, the face toward the piston, is never walled, and field_11036 is left
            // open too when enclosed is false.
            if (side != class_2350.field_11039 && (enclosed || side != class_2350.field_11036)) {
                world.method_8501(target.method_10093(side), class_2246.field_10340.method_9564());
            }
        }
        // Each stack becomes an item entity at the centre of the target block.
        stacks.forEach(stack -> world.method_8649(new class_1542(world, x + 2.5, 0.5, 0.5, stack)));
        class_2669 blockEntity = new class_2669(class_2350.field_11034, extending);
        // The piston block entity is ticked three times, each time with the state then standing at
        // the piston's position.
        for (int tick = 0; tick < 3; tick++) {
            class_2669.method_31707(world, piston, world.method_8320(piston), blockEntity);
        }
        return world.method_8320(target).method_26204();
    }
}
