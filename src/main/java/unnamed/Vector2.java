package unnamed;

/** A point used as a direction or a speed. */
public final class Vector2 extends Point2D {
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    /** The vector from a to b. */
    public static Vector2 subtract(Point2D a, Point2D b) {
        return new Vector2(b.x - a.x, b.y - a.y);
    }

    public static Vector2 normalize(Point2D v) {
        float length = (float) Math.sqrt(v.x * v.x + v.y * v.y);
        return length == 0 ? new Vector2() : new Vector2(v.x / length, v.y / length);
    }

    /** Each axis scaled by its own factor. */
    public static Vector2 scale(Point2D v, float sx, float sy) {
        return new Vector2(v.x * sx, v.y * sy);
    }
}
