package com.dortatix.megatorchheat.mixin.accessor;

import net.minecraft.class_2350;
import net.minecraft.class_2669;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2669.class)
public interface PistonBlockEntityAccessor {
    /**
     * Read-only views of piston block entity state used by PistonBlockEntityMixin.
     */
    @Accessor("extending")
    boolean megaTorchHeat$isExtending();

    @Accessor("progress")
    float megaTorchHeat$getProgress();

    @Accessor("lastProgress")
    float megaTorchHeat$getLastProgress();

    @Accessor("facing")
    class_2350 megaTorchHeat$getFacing();
}
