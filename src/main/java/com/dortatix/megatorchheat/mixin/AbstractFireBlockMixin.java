package com.dortatix.megatorchheat.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4770;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4770.class)
public class AbstractFireBlockMixin {

    /**
     * Runs before the vanilla break logic; on the server it returns the given state and cancels, so
     * fire is never removed by a player hitting it.
     */
    @Inject(method = "method_9576", at = @At("HEAD"), cancellable = true)
    private void mega$preventPunchExtinguish(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfoReturnable<class_2680> cir) {
        // Block players from extinguishing via punching; only cancelled on the server side.
        if (!world.field_9236) {
            // Only the server cancels; the client still runs its own break handling.
            cir.setReturnValue(state);
            cir.cancel();
        }
    }
}
