/*
 * Hooks the start of class_2535's exceptionCaught so that, while a player is present, exceptions
 * from the pipeline are reported as a "Caught exception" message through the player object and
 * cancelled instead of reaching the normal handler. With no player, or for TimeoutException and
 * class_2548, the original method runs unchanged.
 */
package net.obrabex.mixin.client;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.TimeoutException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.AntiPacketKickClient;
import net.minecraft.class_124;
import net.minecraft.class_2535;
import net.minecraft.class_2548;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value= EnvType.CLIENT)
@Mixin(value = class_2535.class)
public abstract class ClientConnectionMixin {
    /**
     * Each mixed-in connection builds its own AntiPacketKickClient only to ask catchExceptions; it
     * is not the instance the loader initialized.
     */
    @Unique private AntiPacketKickClient apk = new AntiPacketKickClient();


    @Inject(method = "exceptionCaught"  , at = @At("HEAD"), cancellable = true)
    private void exceptionCaught(ChannelHandlerContext context, Throwable throwable, CallbackInfo ci){
        class_310 mc = class_310.method_1551();

        class_746 player = mc.field_1724;
        if(player != null){
            // timeouts and encoder failures are left to the normal handling
            if(throwable instanceof TimeoutException) return;
            if(throwable instanceof class_2548) return;

            if(apk.catchExceptions()){
                player.method_7353(class_2561.method_43470("Caught exception: %s ".formatted(throwable.toString())).method_27692(class_124.field_1061), false);
                ci.cancel();
            }
        }
    }
}
