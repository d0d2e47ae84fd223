package com.dortatix.btwither;

import net.minecraft.class_2484;
import net.minecraft.class_2570;
import net.minecraft.class_4970;

/**
 * Floor skull that places like the wither skeleton skull but reports its own skull type.
 */
public class InfusedWitherSkullBlock extends class_2570 {
    private final class_2484.class_2485 type;

    public InfusedWitherSkullBlock(class_2484.class_2485 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    /**
     * Gives the type passed to the constructor instead of the parent's, so lookups by type tell
     * this skull apart.
     */
    @Override
    public class_2484.class_2485 method_9327() {
        return this.type;
    }
}
