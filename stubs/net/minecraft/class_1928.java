// Stand-in for the game: GameRules, here the fire-tick rule, on by default.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313 field_19387 = new class_4313();
    private final Map<class_4313, Boolean> rules = new HashMap<>(Map.of(field_19387, true));

    /**
     * Only the fire-tick rule is stored. Any other rule throws on unboxing here, unlike the game,
     * which holds every rule.
     */
    public boolean method_8355(class_4313 rule) {
        return rules.get(rule);
    }

    public void set(class_4313 rule, boolean value) {
        rules.put(rule, value);
    }

    public static final class class_4313 {
    }
}
