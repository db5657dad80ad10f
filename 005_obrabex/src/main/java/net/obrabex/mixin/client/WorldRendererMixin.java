package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.FpsBoosterClient;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {

    /**
     * Skips drawing the world while "/fps max" is on, so only the GUI is rendered.
     */
    @Inject(method = "method_22710", at = @At("HEAD"), cancellable = true)
    private void onRender(CallbackInfo ci) {
        if (FpsBoosterClient.shouldBlockRendering()) {
            ci.cancel();
        }
    }
}
