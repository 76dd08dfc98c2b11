package unnamed;

/**
 * An RGB colour, 0..255 per channel. Used for team colours, highlights and frame tints.
 */
public final class Color {
    public int red;
    public int green;
    public int blue;

    public Color() {
    }

    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
