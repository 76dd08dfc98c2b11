package unnamed;

/** The player's drag on the toss screen: whether a drag is under way, and how far it has gone. */
public final class PlayerState {
    public static boolean dragging;
    public static final Point2D dragPosition = new Point2D();
}
