// Stand-in for Minecraft's screen: what is open, with a title; a screen may take console lines of its own.
package net.minecraft;

public class Screen {
    private final String title;

    public Screen(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Called when the screen opens. */
    public void open() {
        System.out.println("[screen] " + title);
    }

    /** Handles a console line meant for this screen; false if it is not one. */
    public boolean consoleLine(String line) {
        return false;
    }
}
