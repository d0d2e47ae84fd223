/*
 * Registers the piston packing rules' reload listener at mod initialization, so rules are loaded
 * on resource reload.
 */
package com.dortatix.megatorchheat;

import com.dortatix.megatorchheat.pistonpacking.PistonPackingRules;

import net.fabricmc.api.ModInitializer;

public class PistonPackingInit implements ModInitializer {
    @Override
    public void onInitialize() {
        /*
         * Rules are loaded from a reload listener.
         */
        PistonPackingRules.registerReloadListener();
    }
}
