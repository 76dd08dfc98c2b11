/*
 * Loads a frame set by probing prefix_0.png, prefix_1.png and so on until the first missing index.
 * Index 0 must exist or read throws; the later indexes are optional.
 */
package com.renderedideas.platform;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * A frame of a numbered frame set: prefix_0.png, prefix_1.png and so on.
 */
public class SpriteFrame extends Frame {

    public SpriteFrame(Bitmap image) {
        super(image);
    }

    public static SpriteFrame[] load(String prefix) {
        Vector frames = new Vector();
        Image image;
        // Example: if frames 0 to 2 exist, those three load, prefix_3 returns null, and three
        // frames result. A gap in the numbering ends the set early.
        while ((image = Bitmap.read(prefix + "_" + frames.size() + ".png", frames.size() == 0)) != null) {
            frames.addElement(new SpriteFrame(new Bitmap(image)));
        }
        SpriteFrame[] result = new SpriteFrame[frames.size()];
        frames.copyInto(result);
        return result;
    }
}
