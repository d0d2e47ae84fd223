// Stand-in for the game: WitherSkullBlock. Its placement does the game's summon in its plainest form:
// a skull placed on soul sand or soul soil summons a wither.
package net.minecraft;

public class class_2570 extends class_2484 {
    public class_2570(class_4970.class_2251 settings) {
        super(class_2484.class_2486.field_11513, settings);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        class_2680 below = world.method_8320(pos.method_10074());
        // Only the block below is checked. The game also needs the full T of soul blocks with
        // three skulls, and clears it.
        if (!world.field_9236 && (below.method_27852(class_2246.field_10114) || below.method_27852(class_2246.field_22090))) {
            class_1528 wither = class_1299.field_6119.method_5883(world);
            wither.method_5808(pos.method_10263() + 0.5, pos.method_10264() - 2, pos.method_10260() + 0.5, 0, 0);
            world.method_8649(wither);
        }
    }
}
