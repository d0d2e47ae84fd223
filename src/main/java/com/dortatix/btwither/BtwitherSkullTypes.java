/*
 * Holds the one shared skull-type instance used by the blocks, renderer and type map.
 */
package com.dortatix.btwither;

import net.minecraft.class_2484;

public final class BtwitherSkullTypes {
    private BtwitherSkullTypes() {
    }

    public static final class_2484.class_2485 INFUSED_WITHER = new ModSkullType("btwither:infused_wither");
}
