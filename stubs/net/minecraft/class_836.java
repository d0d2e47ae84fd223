// Stand-in for the game: SkullBlockEntityRenderer, its skull textures and models; it draws nothing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only two skull textures, and its model factory ignores the loader it receives.
 */
public class class_836 {
    private static final Map<class_2484.class_2485, class_2960> field_4390 = new HashMap<>(Map.of(
            class_2484.class_2486.field_11512, class_2960.method_60655("minecraft", "textures/entity/skeleton/skeleton.png"),
            class_2484.class_2486.field_11513, class_2960.method_60655("minecraft", "textures/entity/skeleton/wither_skeleton.png")));

    public static Map<class_2484.class_2485, class_5598> method_32160(class_5599 modelLoader) {
        Map<class_2484.class_2485, class_5598> models = new HashMap<>();
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            models.put(type, new class_5598());
        }
        return models;
    }
}
