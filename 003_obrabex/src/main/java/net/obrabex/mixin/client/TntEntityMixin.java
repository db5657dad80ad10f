/*
 * Wraps each call to class_1937.method_8406 made inside class_1541.method_5773, forwarding it only
 * while the entity is in the allow-list that TNTLimiterClient rebuilds every tick.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.TNTLimiterClient;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2394;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_1541.class)
public class TntEntityMixin {

    @Redirect(
        method = "method_5773",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1937;method_8406(Lnet/minecraft/class_2394;DDDDDD)V"
        ),
        require = 0 // 设置为不强制要求找到注入点，即使找不到也不会产生运行时错误
    )
    private void redirectParticleSpawning(class_1937 world, class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // TNT实体生成的粒子
        class_1541 entity = (class_1541) (Object) this;
        
        // 如果TNT实体在允许列表中，才生成粒子
        if (TNTLimiterClient.isTntEntityAllowed(entity)) {
            // Otherwise the call is simply skipped: entities over the cap, outside the render
            // radius, or present before the first list rebuild produce no particles from this
            // path.
            world.method_8406(parameters, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
