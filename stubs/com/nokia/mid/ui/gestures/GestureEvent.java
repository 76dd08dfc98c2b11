// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.gestures;

/**
 * One recognised gesture.
 */
public class GestureEvent {
    private final int type;
    private final int dragDistanceX;
    private final int dragDistanceY;

    GestureEvent(int type, int dragDistanceX, int dragDistanceY) {
        this.type = type;
        this.dragDistanceX = dragDistanceX;
        this.dragDistanceY = dragDistanceY;
    }

    public int getType() {
        return type;
    }

    public int getDragDistanceX() {
        return dragDistanceX;
    }

    public int getDragDistanceY() {
        return dragDistanceY;
    }
}
