// Stand-in for the game: Block.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 {
    final boolean burnable;
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
        burnable = settings.burnable;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    public boolean method_9558(class_2680 state, class_1937 world, class_2338 pos) {
        return true;
    }

    public static class_2248 method_9503(class_1792 item) {
        return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124;
    }

    public static boolean method_9614(class_265 shape) {
        return shape.full;
    }
}
