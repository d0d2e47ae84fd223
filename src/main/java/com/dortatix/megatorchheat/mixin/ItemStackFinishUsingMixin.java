/*
 * This mixin wraps method_7910 on class_1799. At HEAD it pushes the stack into ConsumeContext, and
 * when a player is eating a golden carrot or burned_meat it saves their food level. At RETURN it
 * sets that player's food to the saved value plus 2 and their saturation to 0, then pops the
 * context. Because the final values are written through HungerManagerAccessor, the result does not
 * depend on how method_7910 changed hunger in between.
 */
package com.dortatix.megatorchheat.mixin;

import com.dortatix.megatorchheat.ConsumeContext;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackFinishUsingMixin {
    private static final class_2960 BURNED_MEAT = class_2960.method_60655("animageddon", "burned_meat");

    /**
     * The snapshot is held per thread, so the value saved at HEAD is only read back by the RETURN
     * of the same call on that thread. It stores the food level and the raw bits of the saturation
     * float.
     */
    private static final ThreadLocal<int[]> PREV_HUNGER = new ThreadLocal<>();

    @Inject(method = "method_7910", at = @At("HEAD"))
    private void mega$pushConsumeContext(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        ConsumeContext.push((class_1799) (Object) this);

        // Snapshot hunger level before eating completes.
        if (user instanceof class_1657 player) {
            class_1799 stack = (class_1799) (Object) this;
            boolean isGoldenCarrot = stack.method_31574(class_1802.field_8071);
            boolean isBurnedMeat = class_7923.field_41178.method_10221(stack.method_7909()).equals(BURNED_MEAT);
            // Clearing the snapshot here keeps a value left over from an earlier eat from being
            // applied to a non-nerfed food.
            if (!(isGoldenCarrot || isBurnedMeat)) {
                PREV_HUNGER.remove();
                return;
            }
            class_1702 hm = player.method_7344();
            PREV_HUNGER.set(new int[]{hm.method_7586(), Float.floatToIntBits(hm.method_7589())});
        }
    }

    @Inject(method = "method_7910", at = @At("RETURN"))
    private void mega$popConsumeContext(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // After the food effect applies, set hunger to the snapshot plus 2 food and no saturation.
        if (user instanceof class_1657 player) {
            // A missing snapshot means the item was not nerfed, or the user was not a player at
            // HEAD, so hunger is left as method_7910 set it.
            int[] prev = PREV_HUNGER.get();
            if (prev != null) {
                PREV_HUNGER.remove();
                class_1702 hm = player.method_7344();
                int prevFood = prev[0];
                // The result is capped at 20. Example: a saved food of 19 gives min(21, 20) = 20.
                int newFood = Math.min(prevFood + 2, 20);
                // Force fields (bypass `add` nerf).
                ((HungerManagerAccessor) (Object) hm).mega$setFoodLevel(newFood);
                ((HungerManagerAccessor) (Object) hm).mega$setSaturationLevel(0.0f);
            }
        }
        // The pop runs after the hunger write, so the context stays set for anything the accessor
        // calls trigger.
        ConsumeContext.pop();
    }
}
