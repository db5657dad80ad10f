/*
 * Hooks the start of class_638.method_8406 and cancels it for three particle types when the
 * nearest entity within 2 units whose method_5864 text contains "tnt" is rejected by
 * TNTLimiterClient.isTntEntityAllowed.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.TNTLimiterClient;
import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class ClientWorldMixin {

    @Inject(method = "method_8406(Lnet/minecraft/class_2394;DDDDDD)V", at = @At("HEAD"), cancellable = true)
    private void filterTntParticles(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ, CallbackInfo ci) {
        class_638 world = (class_638) (Object) this;
        
        // 检测是否是TNT爆炸相关的粒子
        if (parameters.method_10295() == class_2398.field_11221 || 
            parameters.method_10295() == class_2398.field_11251 ||
            parameters.method_10295() == class_2398.field_11237) {
            
            // 检查附近是否有TNT实体
            class_1297 closestTnt = null;
            // Serves as both the search radius and the running best, lowered by each closer match.
            // Example: matches at 1.5 and 0.8 leave the 0.8 one; a match at exactly 2.0 fails the
            // strict comparison.
            double closestDistance = 2.0; // 检测半径
            for (class_1297 entity : world.method_18112()) {
                double distance = Math.sqrt(Math.pow(entity.method_23317() - x, 2.0) + 
                                          Math.pow(entity.method_23318() - y, 2.0) + 
                                          Math.pow(entity.method_23321() - z, 2.0));
                if (distance < closestDistance && entity.method_5864().toString().contains("tnt")) {
                    closestTnt = entity;
                    closestDistance = distance;
                }
            }
            
            // 如果找到TNT且超出限制，则取消粒子生成
            if (closestTnt != null && !TNTLimiterClient.isTntEntityAllowed(closestTnt)) {
                ci.cancel();
            }
        }
    }
}
