package unnamed;

/** A source of game input started by the MIDlet: the swipe gestures. */
public abstract class InputBase {
    public static InputBase startGestures() {
        return new SwipeGestureListener();
    }

    public abstract void stopGestures();
}
