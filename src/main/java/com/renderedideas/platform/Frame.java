package com.renderedideas.platform;

/**
 * One animation frame: an image and its size.
 */
public class Frame {
    public Bitmap image;
    public int width;
    public int height;

    public Frame(Bitmap image) {
        this.image = image;
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
    }
}
