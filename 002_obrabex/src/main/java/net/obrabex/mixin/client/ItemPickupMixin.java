/*
 * Intercepts class_1542's method_5694 just before its call to method_6983 and cancels the rest of
 * that method when adding the entity's stack would push the player's inventory past the size
 * limit.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.util.ItemSizeChecker;
import net.minecraft.class_1542;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value= EnvType.CLIENT)
@Mixin(class_1542.class)
public class ItemPickupMixin {
    
    @Inject(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1542;method_6983()Lnet/minecraft/class_1799;"), cancellable = true)
    private void onItemPickup(class_1657 player, CallbackInfo ci) {
        class_1542 itemEntity = (class_1542)(Object)this;
        // The enabled switch is checked inside wouldExceedInventoryLimit, so no separate check is
        // needed here.
        if (ItemSizeChecker.wouldExceedInventoryLimit(player, itemEntity)) {
            ci.cancel();
        }
    }
}
