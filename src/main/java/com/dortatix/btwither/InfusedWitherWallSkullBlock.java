package com.dortatix.btwither;

import net.minecraft.class_2484;
import net.minecraft.class_2567;
import net.minecraft.class_4970;

/**
 * Wall skull that places like the wither skeleton wall skull but reports its own skull type.
 */
public class InfusedWitherWallSkullBlock extends class_2567 {
    private final class_2484.class_2485 type;

    public InfusedWitherWallSkullBlock(class_2484.class_2485 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    /**
     * Reports the constructor's type instead of the parent's, just as the floor skull does.
     */
    @Override
    public class_2484.class_2485 method_9327() {
        return this.type;
    }
}
