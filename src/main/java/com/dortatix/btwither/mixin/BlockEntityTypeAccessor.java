package com.dortatix.btwither.mixin;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2591.class)
public interface BlockEntityTypeAccessor {
    /**
     * Exposes the live set of blocks allowed for this block entity type; adding to it lets those
     * blocks hold skull block entities.
     */
    @Accessor("field_19315")
    Set<class_2248> btwither$getBlocks();
}
