package com.dortatix.megatorchheat.mixin;

import com.dortatix.megatorchheat.mixin.accessor.PistonBlockEntityAccessor;
import com.dortatix.megatorchheat.pistonpacking.PistonPackingRules;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2669;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2669.class)
public class PistonBlockEntityMixin {
    /**
     * Per-entity flag so each extension packs at most once, even if progress stays at 1 for
     * several ticks.
     */
    @Unique
    private boolean megaTorchHeat$packedThisExtension = false;

    /**
     * When an extending piston finishes moving, packs matching item entities in the
     * enclosed air block two steps ahead into the rule's output block.
     */
    @Inject(method = "method_31707", at = @At("TAIL"))
    private static void megaTorchHeat$onTick(class_1937 world, class_2338 pos, class_2680 state, class_2669 be, CallbackInfo ci) {
        // Packing changes blocks and entities, so it runs only on the server world.
        if (!(world instanceof class_3218 serverWorld)) return;
        PistonBlockEntityAccessor acc = (PistonBlockEntityAccessor) be;

        // Reset flag when not extending so it can pack again next extension.
        if (!acc.megaTorchHeat$isExtending()) {
            ((PistonBlockEntityMixin)(Object)be).megaTorchHeat$packedThisExtension = false;
            return;
        }

        // Act only on the tick where progress reaches 1.0.
        float progress = acc.megaTorchHeat$getProgress();
        float last = acc.megaTorchHeat$getLastProgress();
        // True only on the tick that crosses from below 1 to 1, when the extension finishes.
        if (progress < 1f || last >= 1f) return;

        PistonBlockEntityMixin self = (PistonBlockEntityMixin)(Object)be;
        if (self.megaTorchHeat$packedThisExtension) return;
        self.megaTorchHeat$packedThisExtension = true;

        class_2350 facing = acc.megaTorchHeat$getFacing();
        // Two steps ahead is the block beyond the piston head, where items get squeezed.
        class_2338 packingPos = pos.method_10079(facing, 2); // where we want to place final block
        class_2338 pistonHeadPos = pos.method_10079(facing, 1);

        // Only pack if the destination is air.
        if (!serverWorld.method_8320(packingPos).method_26215()) {
            return;
        }

        // Ensure the 6 sides around the air block are blocks except where the piston head is.
        if (!isFullyEnclosed(serverWorld, packingPos, pistonHeadPos)) {
            return;
        }

        // Find item entities in the packing position block bounds.
        class_238 scanBox = class_238.method_30048(class_243.method_24953(packingPos), 0.98D, 0.98D, 0.98D);
        List<class_1542> items = serverWorld.method_8390(class_1542.class, scanBox,
                e -> e.method_5805() && !e.method_6983().method_7960());
        if (items.isEmpty()) return;

        PistonPackingRules.Match match = PistonPackingRules.tryMatch(items);
        if (match == null) return;

        // Consume inputs and place output block.
        match.consumeFrom(items);
        // Flag 3 notifies neighbours and sends the change to clients.
        serverWorld.method_8652(packingPos, match.outputBlock().method_9564(), 3);
        serverWorld.method_8396(null, packingPos, class_3417.field_15134, class_3419.field_15245, 0.8f, 1.0f);
    }

    @Unique
    private static boolean isFullyEnclosed(class_3218 world, class_2338 airPos, class_2338 pistonHeadPos) {
        for (class_2350 d : class_2350.values()) {
            class_2338 n = airPos.method_10093(d);
            // The piston head side is exempt because it is the face doing the pressing.
            if (n.equals(pistonHeadPos)) continue;
            class_2680 ns = world.method_8320(n);
            // Require a full-cube outline shape on every other side.
            class_265 shape = ns.method_26220(world, n);
            // An empty or partial shape on any side counts as open, so nothing is packed.
            if (shape.method_1110() || !class_2248.method_9614(shape)) return false;
        }
        return true;
    }
}
