// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.multipointtouch;

/**
 * Told which pointers changed.
 */
public interface MultipointTouchListener {
    void pointersChanged(int[] pointerIds);
}
