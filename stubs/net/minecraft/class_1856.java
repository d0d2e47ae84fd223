// Stand-in for the game: Ingredient, the stacks that fit one recipe slot.
package net.minecraft;

public class class_1856 {
    private final class_1799[] stacks;

    public class_1856(class_1799... stacks) {
        this.stacks = stacks;
    }

    public class_1799[] method_8105() {
        return stacks;
    }
}
