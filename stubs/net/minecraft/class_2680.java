// Stand-in for the game: BlockState, a block and its property values.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    /**
     * A missing property gives null; the game throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }

    /**
     * A missing property is added; the game throws.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> with = new LinkedHashMap<>(values);
        with.put(property, value);
        return new class_2680(block, with);
    }

    public Collection<class_2769<?>> method_28501() {
        return values.keySet();
    }

    public boolean method_50011() {
        return block.burnable;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26184(class_1937 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    /**
     * Non-air counts as a full cube; the game asks the block.
     */
    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(!method_26215());
    }
}
