package unnamed;

/** The handler of the phone's multipoint touch, started by the MIDlet on touch phones. */
public abstract class TouchHandler {
    public static TouchHandler start() {
        return new MultiTouchHandler();
    }

    public abstract void release();
}
