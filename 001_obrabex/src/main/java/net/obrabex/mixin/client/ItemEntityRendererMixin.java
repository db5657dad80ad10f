/*
 * Injects at the start of class_761.method_22977 and cancels that call for any class_1542 entity
 * whose id ItemLimiterClient did not admit on the latest tick. Every other entity type passes
 * through with the call unchanged.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.ItemLimiterClient;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class ItemEntityRendererMixin {

    @Inject(method = "method_22977", at = @At("HEAD"), cancellable = true)
    private void onRenderEntity(
            class_1297 entity,
            double cameraX,
            double cameraY,
            double cameraZ,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            CallbackInfo ci
    ) {
        // isItemEntityAllowed repeats this type check; this outer test only lets other types skip
        // the call.
        if (entity instanceof class_1542) {
            if (!ItemLimiterClient.isItemEntityAllowed(entity)) {
                ci.cancel();
            }
        }
    }
}
