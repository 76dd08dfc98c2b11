package unnamed;

/** Another name for Input; cursorPos is its pointer. */
public final class CursorOverlay extends Input {
    public static final Point2D cursorPos = pointer;
}
