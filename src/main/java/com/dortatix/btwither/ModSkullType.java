/*
 * Skull type whose id string is returned by both method_15434 and toString. Equality is not
 * overridden, so map lookups need the shared instance.
 */
package com.dortatix.btwither;

import net.minecraft.class_2484;

public final class ModSkullType implements class_2484.class_2485 {
    private final String id;

    public ModSkullType(String id) {
        this.id = id;
    }

    @Override
    public String method_15434() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
