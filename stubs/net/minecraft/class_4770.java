// Stand-in for the game: AbstractFireBlock.
package net.minecraft;

public class class_4770 extends class_2248 {
    public class_4770(class_4970.class_2251 settings) {
        super(settings);
    }

    public static class_2680 method_24416(class_1937 world, class_2338 pos) {
        // Always plain fire; the game picks soul fire over soul soil.
        return class_2246.field_10036.method_9564();
    }

    // Fire survives beside a burnable block or on a solid one.
    @Override
    public boolean method_9558(class_2680 state, class_1937 world, class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (world.method_8320(pos.method_10093(direction)).method_50011()) {
                return true;
            }
        }
        class_2338 below = pos.method_10074();
        return class_2248.method_9614(world.method_8320(below).method_26220(world, below));
    }

    // A player hitting fire puts it out.
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        world.method_8501(pos, class_2246.field_10124.method_9564());
        return state;
    }
}
