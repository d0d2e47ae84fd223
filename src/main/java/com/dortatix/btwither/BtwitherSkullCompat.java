package com.dortatix.btwither;

import com.dortatix.btwither.mixin.BlockEntityTypeAccessor;

import net.minecraft.class_2591;

public final class BtwitherSkullCompat {
    private BtwitherSkullCompat() {
    }

    public static void registerSkullBlocks() {
        // The cast through Object is needed because the accessor interface is only applied to the
        // class at runtime by the mixin.
        BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) (Object) class_2591.field_11913;
        accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_SKULL);
        accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_WALL_SKULL);
    }
}
