/*
 * Holds a text label and an anchor point, and draws the label with one of two shared bitmap fonts.
 * It also tests whether a touch point falls inside a box built around the text or around a screen
 * span. The fonts and panel images are static, so they are loaded once and shared by every item.
 * The header, smallest-header and strip images are positioned relative to the item's y, and in
 * some cases its x. Every hit test plays the select sound when it reports a hit.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class MenuItem {
    int x;
    int y;
    public String text;
    static BitmapFont menuFont = new BitmapFont("font/menuViewFonts");
    static BitmapFont scoreFont = new BitmapFont("font/scoreFont");
    private static Bitmap smallestHeaderImage = new Bitmap("menu/panels/smallestHeader.png");
    static Bitmap headerImage = new Bitmap("menu/panels/headerSmall.png");
    private static Bitmap stripImage = new Bitmap("menu/panels/longStrip.png");
    /**
     * This is 2% of screen height and lifts the smallest header above the text. A 320 px screen
     * gives 6.4, which is truncated when drawn.
     */
    private float yOffset = (((float)Screen2.screenHeight)*(0.02f));

    public MenuItem(int x, int y, boolean centered, String text) {
        this.x = x;
        // Centred items move down by 2.5 score-font heights; a 20 px font pushes y down by 50 px.
        if (centered)
            this.y = (int)(y + scoreFont.getHeight() * 2.5f);
        else
            this.y = y;
        this.text = text;
    }
    public MenuItem(int x, int y, String text) {
        this.x = x;
        // This constructor moves y down by one strip-image height.
        this.y = (int)(y + (stripImage.getHeight()));
        this.text = text;
    }

    /**
     * Only x, y and text are stored, and end and type have no effect.
     */
    public MenuItem(int x, int y, boolean end,String text, byte type) {
        this.x = x;
        this.y = y;
        this.text = text;
    }


    public final void drawMenuText(Graphics g) {
        menuFont.drawText(text, g, this.x, this.y);
    }
    public final void drawScoreText(Graphics g, int textSize) {
        scoreFont.drawText(text, g, this.x, this.y);
    }
    public final boolean hitTest(int x, int y) {
        // The box runs from half a font height above y to 1.5 heights below it. A hit plays the
        // select sound, so call this only for real input.
        if (x >= this.x && x <= this.x+menuFont.getTextWidth(text) && y >= this.y-menuFont.getHeight()/2 && y <= this.y+menuFont.getHeight()*1.5f) {
            GameState.playSelectSound();
            return true;
        }
        return false;
    }

    public final boolean hitTestPadded(int x, int y, int range) {
        // The box is the text width by one font height, grown by range/2 on every side. For
        // example, with range 20, x 100 and text width 60, it accepts x values from 90 to 170.
        if (x >= this.x - range/2 && x <= this.x + menuFont.getTextWidth(text) + range/2 && y >= this.y-range/2 && y <= this.y + menuFont.getHeight() + range/2) {
            GameState.playSelectSound();
            return true;
        }
        return false;
    }

    public final boolean hitTestPaddedXY(int x, int y, int sx,int sy) {
        // The padding works as in hitTestPadded, but sx and sy pad the horizontal and vertical
        // sides separately.
        if (x >= this.x - sx/2 && x <= this.x + menuFont.getTextWidth(text) + sx/2 && y >= this.y-sy/2 && y <= this.y + menuFont.getHeight() + sy/2) {
            GameState.playSelectSound();
            return true;
        }
        return false;
    }
    public final boolean hitTestRange(int x, int y, float posX1, float posX2, int range) {
        // The horizontal span comes from screen-width fractions, not from the text. For example,
        // posX1 0.25 and posX2 0.75 on a 240 px screen accept x values from 60 to 180. Vertically,
        // the box is the font height plus 2 px on each side.
        if (x >= Screen2.screenWidth*posX1 && x <= Screen2.screenWidth*posX2 && y >= this.y - (2) && y <= this.y + menuFont.getHeight() + (2)) {
            GameState.playSelectSound();
            return true;
        }
        return false;
    }

    public final void drawSmallestHeader(Graphics g) {
        // The image starts a quarter of its width left of x, and is raised by yOffset.
        Bitmap.drawImage(g, smallestHeaderImage, this.x-smallestHeaderImage.getWidth()/4, (int)(this.y-yOffset));
    }
    public final void drawSmallestHeaderAt(Graphics g,int x) {
        // The image is centred on the given x instead of the item's x.
        Bitmap.drawImage(g, smallestHeaderImage, (x-smallestHeaderImage.getWidth()/2), (int)(this.y-yOffset));
    }
    public final void drawHeader(Graphics g) {
        // The header is centred horizontally, with its top half a font height above y.
        Bitmap.drawImage(g, headerImage,Screen2.screenWidth/2-headerImage.getWidth()/2,this.y-(int)(menuFont.getHeight()*.5f));
    }
    public final void drawStrip(Graphics g) {
        // The strip is centred horizontally, with its top a quarter font height above y.
        Bitmap.drawImage(g, stripImage,Screen2.screenWidth/2-stripImage.getWidth()/2,this.y-menuFont.getHeight()/4);
    }
}
