package com.renderedideas.platform;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.MainMenuScreen;

/**
 * Starting the harness must show the main menu as the first screen.
 */
public class StartTest {
    @Test
    public void startsOnTheMainMenu() {
        GameHarness.start();
        assertTrue(GameHarness.firstScreen instanceof MainMenuScreen);
    }
}
