/*
 * Adds the infused skull type to the string-keyed skull-type map at the end of that interface's
 * static initialization. The entry is keyed by its id "btwither:infused_wither", so a lookup of
 * that id yields the shared instance.
 */
package com.dortatix.btwither.mixin;

import com.dortatix.btwither.BtwitherSkullTypes;

import java.util.Map;

import net.minecraft.class_2484;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2484.class_2485.class)
public interface SkullTypeRegistryMixin {
    @Shadow
    @Final
    Map<String, class_2484.class_2485> field_46442 = null;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void btwither$registerCustomType(CallbackInfo ci) {
        field_46442.put(BtwitherSkullTypes.INFUSED_WITHER.method_15434(), BtwitherSkullTypes.INFUSED_WITHER);
    }
}
