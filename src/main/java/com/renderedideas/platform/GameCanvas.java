/*
 * Runs the game loop and routes platform events to the active screen. A background thread calls
 * tick, repaint and serviceRepaints, then sleeps out the rest of each 40 ms tick. tick first
 * applies any screen change waiting in Screen2.currentScreen, then updates the active screen.
 * Updates, painting, key and pointer dispatch, pause and resume all hold lock, so a screen
 * receives them one at a time. Keys are mapped to game codes and dropped when they map to 0. The
 * screen gets a pointer event as pointer 0 only when the multipoint handler does not take it, and
 * the gesture manager always gets it afterwards.
 */
package com.renderedideas.platform;

import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.nokia.mid.ui.multipointtouch.MultipointTouch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.BaseScreen;
import unnamed.Screen2;
import unnamed.ScreenTransition;

/**
 * The full-screen canvas of the game. A thread ticks the active screen every 40 ms and repaints;
 * paint, key and pointer events go to the active screen, keys as the game's codes (101..121).
 * Pointer events pass through the multipoint touch and gesture handlers when they are listening.
 */
public final class GameCanvas extends Canvas implements Runnable {
    static final int TICK_MILLIS = 40;
    /** Game codes of the keys 0 to 9. */
    private static final int[] NUMBER_KEYS = {113, 104, 105, 106, 107, 108, 109, 110, 111, 112};
    public BaseScreen activeScreen;
    /** Held while the game updates, paints or takes an event. */
    public final Object lock = new Object();
    private Thread thread;
    private boolean running;

    /**
     * Full-screen mode gives the screens the whole display to paint.
     */
    GameCanvas() {
        setFullScreenMode(true);
    }

    /**
     * tick and the key and pointer handlers use activeScreen directly, so it is set before the
     * thread starts.
     */
    void start(BaseScreen first) {
        activeScreen = first;
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * This only clears the flag. The thread finishes its current pass and then leaves the loop,
     * and tick skips the screen update once the flag is false.
     */
    void stop() {
        running = false;
    }

    void pauseGame() {
        synchronized (lock) {
            activeScreen.pause();
        }
    }

    void resumeGame() {
        synchronized (lock) {
            activeScreen.resume();
        }
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            // A pass that overruns still sleeps 1 ms instead of spinning. For example, a 55 ms
            // pass sleeps 1 ms and a 15 ms pass sleeps 25 ms.
            long left = TICK_MILLIS - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 0 ? left : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One step of the game: a waiting screen change, then the active screen's update. */
    public void tick() {
        synchronized (lock) {
            ScreenTransition transition = Screen2.currentScreen;
            if (transition != null) {
                // The request is cleared before apply, so a transition that queues another one
                // during apply leaves it for the next tick instead of having it erased.
                Screen2.currentScreen = null;
                transition.apply();
            }
            if (running) {
                activeScreen.update();
            }
        }
    }

    protected void paint(Graphics g) {
        synchronized (lock) {
            // Each frame starts cleared to black, so areas the screen does not paint show nothing
            // left over from the previous frame.
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (activeScreen != null) {
                activeScreen.paint(g);
            }
        }
    }

    protected void hideNotify() {
        pauseGame();
    }

    /**
     * showNotify can arrive before start has set a screen; the check skips resuming in that case.
     */
    protected void showNotify() {
        if (activeScreen != null) {
            resumeGame();
        }
    }

    /** The game's code for a phone key, or 0 for a key the game does not use. */
    public int toGameKey(int keyCode) {
        // Digits go through NUMBER_KEYS by their offset from KEY_NUM0, so KEY_NUM0 gives 113 and
        // KEY_NUM3 gives 106. Two specific negative codes give 101 and 102. Any other key goes by
        // its game action, and codes that getGameAction rejects give 0.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return NUMBER_KEYS[keyCode - KEY_NUM0];
        }
        if (keyCode == -6) {
            return 101;
        }
        if (keyCode == -7) {
            return 102;
        }
        int action;
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
        switch (action) {
            case UP:
                return 114;
            case DOWN:
                return 115;
            case LEFT:
                return 116;
            case RIGHT:
                return 117;
            case FIRE:
                return 103;
            default:
                return 0;
        }
    }

    protected void keyPressed(int keyCode) {
        int code = toGameKey(keyCode);
        if (code != 0) {
            synchronized (lock) {
                activeScreen.keyPressed(code);
            }
        }
    }

    protected void keyReleased(int keyCode) {
        int code = toGameKey(keyCode);
        if (code != 0) {
            synchronized (lock) {
                activeScreen.keyReleased(code);
            }
        }
    }

    protected void keyRepeated(int keyCode) {
        int code = toGameKey(keyCode);
        if (code != 0) {
            synchronized (lock) {
                activeScreen.keyRepeated(code);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (lock) {
            // A true result means the multipoint handler took the event, and the screen does not
            // get it here.
            if (!MultipointTouch.getInstance().pointerEvent(MultipointTouch.POINTER_PRESSED, x, y)) {
                activeScreen.pointerPressed(0, x, y);
            }
            GestureRegistrationManager.pointerEvent(this, MultipointTouch.POINTER_PRESSED, x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        synchronized (lock) {
            if (!MultipointTouch.getInstance().pointerEvent(MultipointTouch.POINTER_DRAGGED, x, y)) {
                activeScreen.pointerDragged(0, x, y);
            }
            GestureRegistrationManager.pointerEvent(this, MultipointTouch.POINTER_DRAGGED, x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        synchronized (lock) {
            if (!MultipointTouch.getInstance().pointerEvent(MultipointTouch.POINTER_RELEASED, x, y)) {
                activeScreen.pointerReleased(0, x, y);
            }
            GestureRegistrationManager.pointerEvent(this, MultipointTouch.POINTER_RELEASED, x, y);
        }
    }
}
