package unnamed;

/** Vertical offset of the toss view while the coin flies. */
public final class Camera {
    public static int offsetY;
    public static boolean stopped;
}
