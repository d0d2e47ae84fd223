/*
 * Hooks the placement method of class_2570 twice, acting only when the world is a class_3218. At
 * the start it blocks a vanilla summon on soul sand or soul soil, and at the end it tries the
 * infused summon.
 */
package com.dortatix.btwither.mixin;

import com.dortatix.btwither.WitherSummonHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2570;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2570.class)
public class WitherSkullBlockMixin {
    // Prevents the vanilla Wither from being summoned on soul sand or soul soil.
    @Inject(method = "method_9567", at = @At("HEAD"), cancellable = true)
    private void btwither$cancelVanilla(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack, CallbackInfo ci) {
        // On any other world type, the original method runs unchanged.
        if (world instanceof class_3218 sw) {
            if (WitherSummonHelper.vanillaWitherWouldForm(sw, pos)) {
                // Cancelling at the head skips the original body and the tail injection as well,
                // so no infused summon is tried for that placement.
                ci.cancel();
            }
        }
    }

    @Inject(method = "method_9567", at = @At("TAIL"))
    private void btwither$summonWither(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack, CallbackInfo ci) {
        if (world instanceof class_3218 sw) {
            WitherSummonHelper.trySummonWither(sw, pos);
        }
    }
}
