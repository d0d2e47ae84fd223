/*
 * Accessors for four fields of class_2669. PistonBlockEntityMixin reads the extending flag, the
 * current and last progress, and the facing to find the tick an extension finishes.
 */
package com.dortatix.megatorchheat.mixin.accessor;

import net.minecraft.class_2350;
import net.minecraft.class_2669;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2669.class)
public interface PistonBlockEntityAccessor {
    @Accessor("field_12203")
    boolean megaTorchHeat$isExtending();

    @Accessor("field_12207")
    float megaTorchHeat$getProgress();

    @Accessor("field_12206")
    float megaTorchHeat$getLastProgress();

    @Accessor("field_12201")
    class_2350 megaTorchHeat$getFacing();
}
