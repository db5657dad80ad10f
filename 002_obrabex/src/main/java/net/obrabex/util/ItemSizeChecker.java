/*
 * Estimates how many bytes the player's items take when encoded to NBT, adds a fixed per-slot
 * allowance, and compares the sum with a ceiling. getItemStackSizeBytes encodes one stack and
 * counts the bytes through the shared ByteCountDataOutput; getInventoryTotalSizeBytes sums that
 * over the inventory, the offhand and indices 100 to 103; the wouldExceed methods add one incoming
 * stack and compare. Every failure path counts as zero bytes, which lets a check pass.
 */
package net.obrabex.util;

import com.mojang.serialization.DataResult;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.config.ModConfig;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_310;
import net.minecraft.class_6903;

@Environment(EnvType.CLIENT)
public class ItemSizeChecker {

    /**
     * The comparison is a strict greater-than, so a projected size exactly equal to this is still
     * allowed.
     */
    private static final int MAX_INVENTORY_SIZE_BYTES = 1_777_777;
    /**
     * Added once per non-empty slot and once for the incoming stack, so 10 filled slots whose
     * stacks encode to 200 bytes each total 10 × 296 = 2,960.
     */
    private static final int SLOT_OVERHEAD_BYTES = 96;

    public static int getItemStackSizeBytes(class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }

        // Encoding needs the registry lookup from class_310.method_1551().field_1687; if that
        // field is null the call throws and the outer catch returns 0.
        try {

            // encode the stack to NBT and count the bytes it would take when written
            DataResult<class_2520> result = class_1799.field_24671.encodeStart(class_6903.method_46632(class_2509.field_11560,  class_310.method_1551().field_1687.method_30349()), stack);
            switch (result) {
                case DataResult.Success<class_2520> success -> {
                    // The counter is shared, so it is held while counting and must be reset right
                    // after reading, or the next count would include this one.
                    try { synchronized (ByteCountDataOutput.INSTANCE) { success.value().method_10713(ByteCountDataOutput.INSTANCE);
                        int byteCount = ByteCountDataOutput.INSTANCE.getCount();
                        ByteCountDataOutput.INSTANCE.reset();
                        return byteCount; } }
                    catch (Exception e) {
                        break; }
                }
                case DataResult.Error<class_2520> ignored -> { return 0; }
                default -> {
                }
            }

            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getInventoryTotalSizeBytes(class_1657 player) {
        int totalSize = 0;

        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                totalSize += getItemStackSizeBytes(stack) + SLOT_OVERHEAD_BYTES;
            }
        }


        class_1799 offhand = player.method_6079();
        if (!offhand.method_7960()) {
            totalSize += getItemStackSizeBytes(offhand) + SLOT_OVERHEAD_BYTES;
        }


        for (int i = 100; i < 104; i++) {
            class_1799 armor = player.method_31548().method_5438(i);
            if (!armor.method_7960()) {
                totalSize += getItemStackSizeBytes(armor) + SLOT_OVERHEAD_BYTES;
            }
        }

        return totalSize;
    }

    public static boolean wouldExceedInventoryLimit(class_1657 player, class_1542 itemEntity) {

        if(!ModConfig.isEnabled()){
            return false;
        }


        int currentInventorySize = getInventoryTotalSizeBytes(player);


        class_1799 itemStack = itemEntity.method_6983();
        int itemSize = getItemStackSizeBytes(itemStack);


        // Example: 1,777,600 current plus a 150-byte stack plus 96 gives 1,777,846, above
        // 1,777,777, so the pickup is cancelled.
        int projectedSize = currentInventorySize + itemSize + SLOT_OVERHEAD_BYTES;

        return projectedSize > MAX_INVENTORY_SIZE_BYTES;
    }

    public static boolean wouldExceedWithItem(class_1657 player, class_1799 itemStack) {

        if(!ModConfig.isEnabled()){
            return false;
        }

        // An empty stack never counts here, whereas wouldExceedInventoryLimit still adds the
        // 96-byte overhead for an empty entity stack.
        if (itemStack.method_7960()) {
            return false;
        }


        int currentInventorySize = getInventoryTotalSizeBytes(player);


        int itemSize = getItemStackSizeBytes(itemStack);


        int projectedSize = currentInventorySize + itemSize + SLOT_OVERHEAD_BYTES;

        return projectedSize > MAX_INVENTORY_SIZE_BYTES;
    }

    public static int getMaxInventorySize() {
        return MAX_INVENTORY_SIZE_BYTES;
    }

    public static int getInventoryUsagePercent(class_1657 player) {
        int current = getInventoryTotalSizeBytes(player);
        // The float division keeps the ratio from truncating to 0, and the int cast then
        // truncates, so 888,888 bytes gives 49, not 50.
        return (int)((current / (float)MAX_INVENTORY_SIZE_BYTES) * 100);
    }
}
