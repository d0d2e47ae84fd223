// Stand-in for the game: SkullBlock, its SkullType with the id lookup map, and the vanilla types.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2484 extends class_2190 {
    public class_2484(class_2485 type, class_4970.class_2251 settings) {
        super(type, settings);
    }

    public interface class_2485 {
        Map<String, class_2485> field_46442 = new HashMap<>();

        String method_15434();
    }

    public enum class_2486 implements class_2485 {
        field_11512("skeleton"), field_11513("wither_skeleton");

        private final String id;

        class_2486(String id) {
            this.id = id;
            class_2485.field_46442.put(id, this);
        }

        @Override
        public String method_15434() {
            return id;
        }
    }
}
