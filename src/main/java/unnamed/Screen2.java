package unnamed;

import com.renderedideas.platform.GameMIDlet;

/**
 * Screen size, read from the game canvas when this class first loads, and the way events reach
 * the active screen from the touch and gesture handlers. ScreenInfo and ScreenSize extend it
 * for the same size.
 */
public class Screen2 {
    public static int screenWidth = GameMIDlet.instance.gameCanvas.getWidth();
    public static int screenHeight = GameMIDlet.instance.gameCanvas.getHeight();
    public static final int WIDTH = screenWidth;
    public static final int HEIGHT = screenHeight;
    public static final int width = screenWidth;
    public static final int height = screenHeight;

    /** A screen change waiting for the next tick of the game loop. */
    public static ScreenTransition currentScreen;

    public static void pointerDragged(int id, int x, int y) {
        GameMIDlet.instance.gameCanvas.activeScreen.pointerDragged(id, x, y);
    }

    public static void pointerReleased(int id, int x, int y) {
        GameMIDlet.instance.gameCanvas.activeScreen.pointerReleased(id, x, y);
    }

    /** A gesture reaches the screen as a game key code (118 to 121). */
    public static void sendKeyCode(int code) {
        GameMIDlet.instance.gameCanvas.activeScreen.keyRepeated(code);
    }
}
