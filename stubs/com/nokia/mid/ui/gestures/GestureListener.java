// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.gestures;

/**
 * Receives gestures recognised on a registered container.
 */
public interface GestureListener {
    void gestureAction(Object container, GestureInteractiveZone zone, GestureEvent event);
}
