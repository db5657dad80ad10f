/*
 * Hooks the start of class_761.method_22977 so that the entity draw pass asks TntLimitClient about
 * each entity before drawing it. An entity of type class_1541 that is not in the tracked set is
 * cancelled before any drawing, and every other entity passes through untouched.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.TntLimitClient;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class TntEntityRenderMixin {

    /**
     * Skips drawing a TNT entity whose UUID is not in the tracked set.
     */
    @Inject(method = "method_22977", at = @At("HEAD"), cancellable = true)
    private void onRenderEntity(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickDelta,
                                class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        // The type check comes first, so the tracked-set lookup runs only for class_1541 entities.
        if (entity instanceof class_1541 && !TntLimitClient.getInstance().isTrackedTnt(entity.method_5667())) {
            ci.cancel();
        }
    }
}
