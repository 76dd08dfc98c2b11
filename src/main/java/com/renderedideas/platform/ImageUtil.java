/*
 * Builds horizontally mirrored copies of frame arrays. Every frame passed in, and its image, must
 * be non-null.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Frame image helpers.
 */
public final class ImageUtil {

    /**
     * Returns a new array of the same length and order, with each frame holding a newly created
     * mirrored image; the input array and frames are not changed.
     */
    public static Frame[] mirrorFrames(Frame[] frames) {
        Frame[] mirrored = new Frame[frames.length];
        for (int i = 0; i < frames.length; i++) {
            Image img = frames[i].image.image;
            mirrored[i] = new Frame(new Bitmap(Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_MIRROR)));
        }
        return mirrored;
    }
}
