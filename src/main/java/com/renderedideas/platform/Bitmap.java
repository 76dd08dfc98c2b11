/*
 * Loads PNG resources into images, draws them with a top-left anchor, and makes new images by
 * nearest-neighbour scaling or by colour tinting. read resolves a path through resource, which
 * adds ".png" and a leading slash. For a missing file it either returns null or throws, depending
 * on whether the image is required; SpriteFrame uses the optional case to probe numbered frames.
 * The draw helpers come down to drawImage or drawRegion and skip a null bitmap or frame. A tinted
 * copy keeps a link to its source, so later tints start again from the source's pixels.
 */
package com.renderedideas.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.Color;

/**
 * An image from the game's resources, with static helpers that draw it top-left anchored.
 */
public class Bitmap {
    public Image image;
    /** The bitmap this one was tinted from, if it was. */
    private Bitmap untinted;

    public Bitmap(String path) {
        this(read(path, true));
    }

    public Bitmap(Image image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * The extension is added only when there is no dot after the last slash. So "field" becomes
     * "/field.png", "ui/menu.bmp" stays "/ui/menu.bmp", and "a.b/c" still gets the extension.
     * Sound uses this with ".wav".
     */
    static String resource(String path, String extension) {
        if (path.indexOf('.', path.lastIndexOf('/') + 1) == -1) {
            path = path + extension;
        }
        return "/" + path;
    }

    /**
     * When required is false, a missing resource returns null instead of throwing; an unreadable
     * stream throws either way. The stream is closed in finally whether or not decoding succeeded.
     */
    static Image read(String path, boolean required) {
        String name = resource(path, ".png");
        InputStream in = Bitmap.class.getResourceAsStream(name);
        if (in == null) {
            if (!required) {
                return null;
            }
            Debug.log("Missing image " + name);
            throw new RuntimeException("Missing image " + name);
        }
        try {
            return Image.createImage(in);
        } catch (IOException e) {
            Debug.log("Unreadable image " + name);
            throw new RuntimeException("Unreadable image " + name + ": " + e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void draw(Graphics g, Bitmap bitmap, int x, int y) {
        if (bitmap != null) {
            g.drawImage(bitmap.image, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * axis 1 combines mirroring with a 180 degree rotation, which flips the image vertically; any
     * other axis mirrors it horizontally. Without flip this draws like the plain overload.
     */
    public static void draw(Graphics g, Bitmap bitmap, int x, int y, boolean flip, int axis) {
        if (bitmap == null) {
            return;
        }
        if (!flip) {
            draw(g, bitmap, x, y);
            return;
        }
        int transform = axis == 1 ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_MIRROR;
        g.drawRegion(bitmap.image, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void drawBitmap(Graphics g, Bitmap bitmap, int x, int y) {
        draw(g, bitmap, x, y);
    }

    public static void drawBitmap(Graphics g, Frame frame, int x, int y) {
        drawImage(g, frame, x, y);
    }

    public static void drawImage(Graphics g, Bitmap bitmap, int x, int y) {
        draw(g, bitmap, x, y);
    }

    public static void drawImage(Graphics g, Frame frame, int x, int y) {
        if (frame != null) {
            draw(g, frame.image, x, y);
        }
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h, int r, int gr, int b) {
        g.setColor(r, gr, b);
        g.fillRect(x, y, w, h);
    }

    /**
     * Nearest-neighbour: each destination pixel takes the source pixel at (x*w/sw, y*h/sh), using
     * integer division. For example, w=10 with factor 0.5 gives sw=5, and destination x=3 reads
     * source x=6. Neither size drops below 1, and alpha is kept. A null bitmap or a factor of
     * exactly 1 returns the argument itself.
     */
    public static Bitmap scale(Bitmap bitmap, float factor) {
        if (bitmap == null || factor == 1f) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int sw = Math.max(1, (int) (w * factor));
        int sh = Math.max(1, (int) (h * factor));
        int[] src = new int[w * h];
        bitmap.image.getRGB(src, 0, w, 0, 0, w, h);
        int[] dst = new int[sw * sh];
        for (int y = 0; y < sh; y++) {
            int row = (y * h / sh) * w;
            for (int x = 0; x < sw; x++) {
                dst[y * sw + x] = src[row + x * w / sw];
            }
        }
        return new Bitmap(Image.createRGBImage(dst, sw, sh, true));
    }

    /**
     * A copy tinted with the colour. The tint is always taken from the untinted bitmap, so a
     * bitmap tinted again (a new kit colour) does not darken.
     */
    public static Bitmap transform(Bitmap bitmap, Color tint) {
        if (bitmap == null || tint == null) {
            return bitmap;
        }
        // Because the source is used, tinting an already tinted copy multiplies only once. Tinting
        // a red-tinted copy blue gives the source times blue, not red times blue.
        Bitmap original = bitmap.untinted != null ? bitmap.untinted : bitmap;
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        original.image.getRGB(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Fully transparent pixels are left alone. Every other pixel keeps its alpha and has
            // each channel scaled by tint/255; for example, a channel of 200 with a tint of 128
            // becomes 100.
            if ((p >>> 24) != 0) {
                int r = ((p >> 16) & 0xFF) * tint.red / 255;
                int gr = ((p >> 8) & 0xFF) * tint.green / 255;
                int b = (p & 0xFF) * tint.blue / 255;
                pixels[i] = (p & 0xFF000000) | (r << 16) | (gr << 8) | b;
            }
        }
        Bitmap tinted = new Bitmap(Image.createRGBImage(pixels, w, h, true));
        // The link points at the source, not at the argument, so a chain of tints never grows past
        // one level.
        tinted.untinted = original;
        return tinted;
    }
}
