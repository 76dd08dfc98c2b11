package unnamed;

/** Another name for Input; position is its pointer. */
public final class PointerCursor extends Input {
    public static final Point2D position = pointer;
}
