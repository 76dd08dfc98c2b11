// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.multipointtouch;

import java.util.Vector;

/**
 * Pointer state for listeners. Only pointer 0 exists: the canvas feeds its own pointer events to
 * pointerEvent.
 */
public class MultipointTouch {
    public static final int POINTER_PRESSED = 1;
    public static final int POINTER_DRAGGED = 2;
    public static final int POINTER_RELEASED = 3;

    private static final MultipointTouch instance = new MultipointTouch();
    private static int state;
    private static int x;
    private static int y;

    private final Vector listeners = new Vector();

    public static MultipointTouch getInstance() {
        return instance;
    }

    public void addMultipointTouchListener(MultipointTouchListener listener) {
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeMultipointTouchListener(MultipointTouchListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Only pointer 0 is tracked, so any other id gives 0, unlike the Nokia API, which reports
     * several touch points at once.
     */
    public static int getState(int id) {
        return id == 0 ? state : 0;
    }

    public static int getX(int id) {
        return id == 0 ? x : 0;
    }

    public static int getY(int id) {
        return id == 0 ? y : 0;
    }

    public boolean pointerEvent(int state, int x, int y) {
        MultipointTouch.state = state;
        MultipointTouch.x = x;
        MultipointTouch.y = y;
        MultipointTouchListener[] targets = new MultipointTouchListener[listeners.size()];
        listeners.copyInto(targets);
        for (int i = 0; i < targets.length; i++) {
            targets[i].pointersChanged(new int[] { 0 });
        }
        return targets.length > 0;
    }
}
