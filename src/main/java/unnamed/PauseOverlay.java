package unnamed;

/** The circle drawn around the middle of the batting screen during a transition. */
public final class PauseOverlay {
    public float width = Screen2.WIDTH * 0.8f;
    public float height = width;
    public Point2D topLeft = new Point2D((Screen2.WIDTH - width) / 2, (Screen2.HEIGHT - height) / 2);
}
