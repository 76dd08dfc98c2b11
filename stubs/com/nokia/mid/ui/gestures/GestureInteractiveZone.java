// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.gestures;

/**
 * The set of gestures a container accepts.
 */
public class GestureInteractiveZone {
    public static final int GESTURE_DRAG = 0x4;

    final int gestures;

    public GestureInteractiveZone(int gestures) {
        this.gestures = gestures;
    }
}
