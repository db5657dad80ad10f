package net.obrabex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.DataResult;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import net.minecraft.RegistryManager;
import net.minecraft.class_1799;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6903;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.obrabex.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemSizeCheckerTest {
    private static class_310 client;

    @BeforeAll
    static void joinWorld() {
        client = new class_310();
        client.joinWorld();
    }

    private static class_1799 named(String name) {
        class_1799 stack = new class_1799(RegistryManager.ITEMS.get(class_2960.method_60654("stone")), 1);
        stack.method_57379(class_9334.field_50239, class_2561.method_43470(name));
        return stack;
    }

    @Test
    void countsTheBytesTheEncodedStackWritesEveryTime() throws Exception {
        class_1799 stack = named("Stone \u00e9\u20ac\u0000 name");
        DataResult<class_2520> encoded = class_1799.field_24671.encodeStart(
                class_6903.method_46632(class_2509.field_11560, client.field_1687.method_30349()), stack);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ((DataResult.Success<class_2520>) encoded).value().method_10713(new DataOutputStream(written));
        assertEquals(written.size(), ItemSizeChecker.getItemStackSizeBytes(stack));
        assertEquals(written.size(), ItemSizeChecker.getItemStackSizeBytes(stack));
        assertEquals(0, ItemSizeChecker.getItemStackSizeBytes(class_1799.EMPTY));
    }

    @Test
    void landingExactlyOnTheLimitIsAllowed() {
        class_746 player = client.field_1724;
        player.method_31548().method_5447(5, named("x".repeat(500_000)));
        int room = ItemSizeChecker.getMaxInventorySize() - ItemSizeChecker.getInventoryTotalSizeBytes(player) - 96
                - ItemSizeChecker.getItemStackSizeBytes(named(""));
        assertFalse(ItemSizeChecker.wouldExceedWithItem(player, named("y".repeat(room))));
        assertTrue(ItemSizeChecker.wouldExceedWithItem(player, named("y".repeat(room + 1))));
        ModConfig.setEnabled(false);
        assertFalse(ItemSizeChecker.wouldExceedWithItem(player, named("y".repeat(room + 1))));
        ModConfig.setEnabled(true);
        player.method_31548().method_5447(5, class_1799.EMPTY);
    }
}
