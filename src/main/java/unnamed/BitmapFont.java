/*
 * Wraps one platform Font and one colour, both chosen once from the end of the path: the font
 * check and the colour check are separate. A path ending in "blackScoreFont" gets the small plain
 * font in black, and any other path not ending in "menuViewFonts" gets it in white. Every width
 * and height method reaches font.stringWidth or font.getHeight, so measurements match what
 * drawText paints.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A game font drawn with the phone's own font: "menuViewFonts" bold and medium, the score fonts
 * plain and small, "blackScoreFont" in black and the others in white.
 */
public final class BitmapFont {
    private final Font font;
    private final int color;

    public BitmapFont(String path) {
        if (path.endsWith("menuViewFonts")) {
            font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        } else {
            font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        }
        color = path.endsWith("blackScoreFont") ? 0x000000 : 0xFFFFFF;
    }

    public void drawText(String text, Graphics g, int x, int y) {
        // Font and colour are set on each call, so drawing earlier with another font or colour on
        // the same Graphics does not leak into this text.
        g.setFont(font);
        g.setColor(color);
        // (x, y) is the top-left corner, so callers centre text by subtracting half of
        // getTextWidth from x.
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawString(String text, Graphics g, int x, int y) {
        drawText(text, g, x, y);
    }

    public int getTextWidth(String text) {
        return font.stringWidth(text);
    }

    public int getStringWidth(String text) {
        return getTextWidth(text);
    }

    public int stringWidth(String text) {
        return getTextWidth(text);
    }

    public int measureText(String text) {
        return getTextWidth(text);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int lineHeight() {
        return getHeight();
    }
}
