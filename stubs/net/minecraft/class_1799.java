// Stand-in for the game: ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    // The game's part of eating: a player gains the food and the stack shrinks by one.
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        // Unlike the game, no eating sound plays here, and a creative player's stack still
        // shrinks.
        if (item.food != null && user instanceof class_1657 player) {
            player.method_7344().method_7585(item.food.nutrition(), item.food.saturationModifier());
            method_7934(1);
        }
        return this;
    }
}
