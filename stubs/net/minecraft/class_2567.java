// Stand-in for the game: WallWitherSkullBlock; placement is the wither skeleton skull's.
package net.minecraft;

public class class_2567 extends class_2549 {
    public class_2567(class_4970.class_2251 settings) {
        super(class_2484.class_2486.field_11513, settings);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        class_2246.field_10177.method_9567(world, pos, state, placer, itemStack);
    }
}
