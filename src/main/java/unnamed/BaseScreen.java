package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. The game canvas sends it a steady update, its paint, the key codes
 * (101..121) and the pointer events; pause and resume follow the MIDlet, and unload runs when
 * another screen takes its place.
 */
public abstract class BaseScreen {
    public void update() {
    }

    public void paint(Graphics g) {
    }

    public void keyPressed(int code) {
    }

    public void keyReleased(int code) {
    }

    /** Held keys, and the swipes that SwipeGestureListener turns into codes 118 to 121. */
    public void keyRepeated(int code) {
    }

    public void pointerPressed(int id, int x, int y) {
    }

    public void pointerDragged(int id, int x, int y) {
    }

    public void pointerReleased(int id, int x, int y) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void unload() {
    }
}
