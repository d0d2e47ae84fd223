/*
 * Entry point whose initialization hook registers the content from BtwitherContent.
 */
package com.dortatix.btwither;

import net.fabricmc.api.ModInitializer;

public class BtwitherMod implements ModInitializer {
    @Override
    public void onInitialize() {
        BtwitherContent.register();
    }
}
