package com.renderedideas.platform;

/**
 * Loads a numbered frame set as plain frames.
 */
public final class FrameLoader {

    public static Frame[] load(String prefix) {
        SpriteFrame[] loaded = SpriteFrame.load(prefix);
        Frame[] frames = new Frame[loaded.length];
        System.arraycopy(loaded, 0, frames, 0, loaded.length);
        return frames;
    }
}
