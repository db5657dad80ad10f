/*
 * Runs at the start of class_1703's method_7593 slot click and cancels the click when
 * ItemSizeChecker reports that a stack entering the player's inventory would push its encoded size
 * over the limit. The action type picks the stack: the cursor stack when it goes onto a player
 * slot, the slot stack when it leaves a non-player slot, or the slot stack when
 * player.method_68878 is true. Any exception inside is swallowed, so a failure lets the click go
 * ahead unchecked.
 */
package net.obrabex.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.config.ModConfig;
import net.obrabex.util.ItemSizeChecker;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value= EnvType.CLIENT)
@Mixin(class_1703.class)
public abstract class CreativeInventoryMixin {
    
    @Inject(method = "method_7593", at = @At("HEAD"), cancellable = true)
    private void checkSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        try {

            // Returning without cancelling lets the original click run, so a disabled switch skips
            // all the lookups below.
            if (!ModConfig.isEnabled()) return;
            

            class_1703 handler = (class_1703)(Object)this;
            

            // An index outside the slot list would make get throw; returning first hands such
            // clicks to the original method without a size check.
            if (slotIndex < 0 || slotIndex >= handler.field_7761.size()){
                return;
            }
            class_1735 slot = handler.field_7761.get(slotIndex);
            if (slot == null) {
                return;
            }
            
            class_1799 slotStack = slot.method_7677();
            class_1799 cursorStack = handler.method_34255();

            // This compares by identity, so the slot counts as the player's only if field_7871 is
            // the very object method_31548 returns.
            boolean isPlayerInventorySlot = (slot.field_7871 == player.method_31548());

            if (actionType == class_1713.field_7790) {
                if (cursorStack.method_7960() && !slotStack.method_7960()) {
                    // always allow picking a stack up from a slot
                    return;
                }
                

                if (!cursorStack.method_7960() && isPlayerInventorySlot) {
                    if (ItemSizeChecker.wouldExceedWithItem(player, cursorStack)) {
                        ci.cancel();
                        return;
                    }
                }
            }

            // For these actions, the stack checked is the one in a non-player slot, the side it
            // would move from.
            if (actionType == class_1713.field_7794 || actionType == class_1713.field_7791) {

                if (!slotStack.method_7960() && !isPlayerInventorySlot) {
                    if (ItemSizeChecker.wouldExceedWithItem(player, slotStack)) {
                        ci.cancel();
                        return;
                    }
                }
            }

            if (actionType == class_1713.field_7789) {

                if (!cursorStack.method_7960() && isPlayerInventorySlot) {
                    if (ItemSizeChecker.wouldExceedWithItem(player, cursorStack)) {
                        ci.cancel();
                        return;
                    }
                }
            }

            if (actionType == class_1713.field_7796) {

                // Unlike the other cases, this checks the slot's stack whichever inventory it
                // belongs to, but only when player.method_68878 is true.
                if (!slotStack.method_7960() && player.method_68878()) {
                    if (ItemSizeChecker.wouldExceedWithItem(player, slotStack)) {
                        ci.cancel();
                        return;
                    }
                }
            }
        } catch (Exception e) {}
    }
}
