package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * The on-screen cursor of keypad phones: the direction keys (114 to 117, and 2, 8, 4, 6 as 105,
 * 111, 107, 109) move it while held, and the screens press at it with 103 and 108.
 */
public final class Input {
    public static final Point2D pointer = new Point2D(Screen2.screenWidth / 2, Screen2.screenHeight / 2);
    private static final int STEP = 4;
    private static boolean up, down, left, right;
    /** Set by the first key, so a touch phone shows the cursor only once keys are used. */
    private static boolean keysUsed;

    public static void keyPressed(int code) {
        setHeld(code, true);
    }

    public static void keyReleased(int code) {
        setHeld(code, false);
    }

    private static void setHeld(int code, boolean held) {
        if (code == 114 || code == 105) {
            up = held;
        } else if (code == 115 || code == 111) {
            down = held;
        } else if (code == 116 || code == 107) {
            left = held;
        } else if (code == 117 || code == 109) {
            right = held;
        } else {
            return;
        }
        keysUsed = true;
    }

    /** Moves the cursor one step for each held direction, inside the screen. */
    public static void update() {
        if (up) {
            pointer.y = Math.max(0, pointer.y - STEP);
        }
        if (down) {
            pointer.y = Math.min(Screen2.screenHeight - 1, pointer.y + STEP);
        }
        if (left) {
            pointer.x = Math.max(0, pointer.x - STEP);
        }
        if (right) {
            pointer.x = Math.min(Screen2.screenWidth - 1, pointer.x + STEP);
        }
    }

    public static void render(Graphics g) {
        if (keysUsed || !GameMIDlet.instance.isTouchSupported()) {
            if (AnimationId.cursorImage == null) {
                AnimationId.cursorImage = new Bitmap("cursor.png");
            }
            Painter.drawCursor(g, pointer.x, pointer.y, 0, 0);
        }
    }
}
