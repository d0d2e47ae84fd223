/*
 * Adds the infused skull type to the skull renderer. A texture for it is put into the renderer's
 * static texture map once the class initializes. The model table that method_32160 builds also
 * gets an entry for the type, reusing the model stored under class_2484.class_2486.field_11513.
 */
package com.dortatix.btwither.mixin;

import com.dortatix.btwither.BtwitherSkullTypes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2484;
import net.minecraft.class_2960;
import net.minecraft.class_5598;
import net.minecraft.class_5599;
import net.minecraft.class_836;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_836.class)
public abstract class SkullBlockEntityRendererMixin {
    @Shadow
    @Final
    private static Map<class_2484.class_2485, class_2960> field_4390;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void btwither$registerTexture(CallbackInfo ci) {
        field_4390.put(BtwitherSkullTypes.INFUSED_WITHER, class_2960.method_60655("btwither", "textures/entity/skull/infused_wither_skeleton.png"));
    }

    @Inject(method = "method_32160", at = @At("RETURN"), cancellable = true)
    private static void btwither$addModel(class_5599 modelLoader, CallbackInfoReturnable<Map<class_2484.class_2485, class_5598>> cir) {
        Map<class_2484.class_2485, class_5598> original = cir.getReturnValue();
        // The returned map is copied, so the original is never written to and the new entry can be
        // added even if the original rejects changes.
        HashMap<class_2484.class_2485, class_5598> models = new HashMap<>(original);
        class_5598 wither = models.get(class_2484.class_2486.field_11513);
        // If that model is missing, the original return value is kept and the infused type gets no
        // entry.
        if (wither != null) {
            models.put(BtwitherSkullTypes.INFUSED_WITHER, wither);
            cir.setReturnValue(models);
        }
    }
}
