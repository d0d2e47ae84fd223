package com.dortatix.btwither.mixin;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2591.class)
public interface BlockEntityTypeAccessor {
    /**
     * Exposes the set of blocks allowed for this block entity type; the game's own set is immutable,
     * so it is first replaced with a mutable copy through the setter below, and adding to that lets
     * those blocks hold skull block entities.
     */
    @Accessor("field_19315")
    Set<class_2248> btwither$getBlocks();

    @Mutable
    @Accessor("field_19315")
    void btwither$setBlocks(Set<class_2248> blocks);
}
