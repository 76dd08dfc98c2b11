/*
 * Draws a frame through Bitmap.drawImage, which skips a null frame or a null image.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a frame top-left anchored.
 */
public final class GraphicsUtil {

    public static void drawImage(Graphics g, Frame frame, int x, int y) {
        Bitmap.drawImage(g, frame, x, y);
    }
}
