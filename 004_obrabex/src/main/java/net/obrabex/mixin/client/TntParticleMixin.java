/*
 * Hooks the start of class_638's six-double method_8406, so each particle request is checked
 * against TntLimitClient by its position before the particle is created.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.TntLimitClient;
import net.minecraft.class_2394;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class TntParticleMixin {

    /**
     * Drops every particle while shouldRenderParticles says no.
     */
    @Inject(method = "method_8406(Lnet/minecraft/class_2394;DDDDDD)V", at = @At("HEAD"), cancellable = true)
    private void onAddParticle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                               double velocityZ, CallbackInfo ci) {
        // Only x, y and z reach the check; the particle parameters and velocities play no part in
        // whether it is dropped.
        if (!TntLimitClient.getInstance().shouldRenderParticles(x, y, z)) {
            ci.cancel();
        }
    }
}
