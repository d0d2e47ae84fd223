/*
 * Mixin accessor that exposes setters for class_1702's field_7756 and field_7753, which
 * ItemStackFinishUsingMixin uses to overwrite hunger after eating.
 */
package com.dortatix.megatorchheat.mixin;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1702.class)
public interface HungerManagerAccessor {
    @Accessor("field_7756")
    void mega$setFoodLevel(int foodLevel);

    @Accessor("field_7753")
    void mega$setSaturationLevel(float saturationLevel);
}
