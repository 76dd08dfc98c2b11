package unnamed;

import com.renderedideas.platform.Bitmap;

/**
 * The ground behind the batting screen. scrollX is where a second copy is drawn; at the screen
 * width there is none.
 */
public final class Background {
    public Bitmap image;
    public int scrollX;
    public int scrollCount;

    public void init() {
        image = new Bitmap("field.png");
        scrollX = Screen2.WIDTH;
        scrollCount = 0;
    }
}
