package unnamed;

import com.renderedideas.platform.Bitmap;

/** The menu fonts and header image, under the names CricketScreen uses; MenuItem holds them. */
public final class MenuResources {
    public static final BitmapFont menuFont = MenuItem.menuFont;
    public static final BitmapFont scoreFont = MenuItem.scoreFont;
    public static final Bitmap headerImage = MenuItem.headerImage;
}
