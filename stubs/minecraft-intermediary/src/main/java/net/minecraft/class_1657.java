// Stand-in for Minecraft's player (intermediary names): inventory, abilities, held items and messages.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    private final PlayerAbilities abilities = new PlayerAbilities();

    public class_1657(class_638 world) {
        super(class_1299.PLAYER, world, 0, 0, 0);
    }

    public class_1661 method_31548() { return inventory; }
    public PlayerAbilities method_31549() { return abilities; }
    public class_1799 method_6079() { return inventory.getOffhand(); }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    /** Whether the player is in creative mode. */
    public boolean method_68878() {
        return abilities.field_7477;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[overlay] " : "[chat] ") + message);
    }
}
