// Stand-in for the game: Registry, ids to entries and back; like the game's block and item registries,
// an unknown id or entry gives the default, air.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private static final class_2960 DEFAULT = class_2960.method_60655("minecraft", "air");
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.getOrDefault(entry, DEFAULT);
    }

    public T method_10223(class_2960 id) {
        return byId.getOrDefault(id, byId.get(DEFAULT));
    }
}
