package com.renderedideas.platform;

/**
 * The sounds of one screen, by key.
 */
public class SoundPool extends ObjectMap {
}
