/*
 * While ConsumeContext reports a golden carrot or animageddon burned_meat, this replaces
 * method_7585's requested gain with a fixed 2 food and no added saturation, then cancels the
 * original call. Every other food passes through unchanged.
 */
package com.dortatix.megatorchheat.mixin;

import com.dortatix.megatorchheat.ConsumeContext;

import net.minecraft.class_1702;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public class HungerManagerAddMixin {
    private static final class_2960 GOLDEN_CARROT = class_2960.method_60655("minecraft", "golden_carrot");
    private static final class_2960 BURNED_MEAT = class_2960.method_60655("animageddon", "burned_meat");

    // HungerManager private fields.
    @Shadow private int field_7756; // foodLevel (mapped)
    @Shadow private float field_7753; // saturationLevel (mapped)

    /**
     * Returns true only for the two ids above; a null context never nerfs.
     */
    private static boolean mega$shouldNerf() {
        class_2960 cur = ConsumeContext.current();
        return cur != null && (cur.equals(GOLDEN_CARROT) || cur.equals(BURNED_MEAT));
    }

    /**
     * With require = 0, a missing target method only skips this injection and does not stop
     * loading.
     */
    @Inject(method = "method_7585", at = @At("HEAD"), cancellable = true, require = 0)
    private void mega$nerfSpecificFoods(int food, float saturationModifier, CallbackInfo ci) {
        if (!mega$shouldNerf()) return;

        int addFood = 2;
        float addSatMod = 0f;

        // Apply our own add implementation.
        field_7756 = Math.min(field_7756 + addFood, 20);
        // Because addSatMod is 0, saturation gains nothing here and is only clamped to the new
        // food level. Example: food 19 and saturation 20 become min(21, 20) = 20 food and min(20,
        // 20) = 20 saturation.
        field_7753 = Math.min(field_7753 + addFood * addSatMod * 2.0f, field_7756);

        // Cancelling keeps the original method from also adding the full food value.
        ci.cancel();
    }
}
