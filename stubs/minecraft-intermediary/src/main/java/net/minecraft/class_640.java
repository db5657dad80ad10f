// Stand-in for Minecraft's player-list entry (intermediary names): the game mode the server reports.
package net.minecraft;

public class class_640 {
    private class_1934 gameMode = class_1934.SURVIVAL;

    public class_1934 method_2958() {
        return gameMode;
    }

    public void setGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
    }
}
