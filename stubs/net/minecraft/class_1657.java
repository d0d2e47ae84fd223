// Stand-in for the game: PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1702 method_7344() {
        return hungerManager;
    }
}
