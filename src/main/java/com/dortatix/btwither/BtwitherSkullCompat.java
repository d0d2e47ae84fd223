package com.dortatix.btwither;

import com.dortatix.btwither.mixin.BlockEntityTypeAccessor;

import java.util.HashSet;

import net.minecraft.class_2591;

public final class BtwitherSkullCompat {
    private BtwitherSkullCompat() {
    }

    public static void registerSkullBlocks() {
        // The cast through Object is needed because the accessor interface is only applied to the
        // class at runtime by the mixin.
        BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) (Object) class_2591.field_11913;
        // The game's set is immutable, so a mutable copy takes its place before the skulls are added.
        accessor.btwither$setBlocks(new HashSet<>(accessor.btwither$getBlocks()));
        accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_SKULL);
        accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_WALL_SKULL);
    }
}
