// Stand-in for the game: WitherEntity.
package net.minecraft;

public class class_1528 extends class_1309 {
    private int invulTimer;

    public class_1528(class_1937 world) {
        super(world);
    }

    public void method_6875(int ticks) {
        invulTimer = ticks;
    }

    public int method_6884() {
        return invulTimer;
    }
}
