package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

/**
 * An image for the help pages; loaded like a Bitmap.
 */
public class GameImage extends Bitmap {

    public GameImage(String path) {
        super(path);
    }

    public static void draw(Graphics g, GameImage image, int x, int y) {
        Bitmap.draw(g, image, x, y);
    }
}
