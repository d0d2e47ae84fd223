// Stand-in for the game: WallSkullBlock.
package net.minecraft;

public class class_2549 extends class_2190 {
    public class_2549(class_2484.class_2485 type, class_4970.class_2251 settings) {
        super(type, settings);
    }
}
