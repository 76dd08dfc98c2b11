package com.renderedideas.platform;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import unnamed.MatchStats;
import unnamed.GameState;
import unnamed.MainMenuScreen;
import unnamed.MatchSettingsScreen;
import unnamed.Screen2;
import unnamed.TeamSelectScreen;

/** The settings rows of New Match and Test Series, and the way on to the team pick. */
public class MatchSettingsTest {
    /** New Match rows: Overs, Kits, Music, Sound, Level; a Test Series has Innings, Music, ... */
    public static final int OVERS = 0, MUSIC = 2, SOUND = 3, LEVEL = 4, INNINGS = 0, SERIES_MUSIC = 1;

    @Before
    public void menu() {
        mainMenu();
    }

    @Test
    public void newMatchRowsCycleTheirSettingsAndBackReturns() {
        tapMenuRow(MainMenuTest.NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
        assertArrayEquals(new int[] {10, 15, 20, 25, 30, 35, 40, 50, 5}, cycle(OVERS, 9));
        assertArrayEquals(new int[] {3, 4, 1, 2}, cycle(LEVEL, 4));
        boolean music = GameState.musicOn;
        tapSettingsRow(MUSIC);
        assertEquals(!music, GameState.musicOn);
        tapSettingsRow(MUSIC);
        assertEquals(music, GameState.musicOn);
        boolean sound = GameState.soundOn;
        tapSettingsRow(SOUND);
        assertEquals(!sound, GameState.soundOn);
        tapSettingsRow(SOUND);
        assertEquals(sound, GameState.soundOn);
        tapFooter(false);
        waitForScreen(MainMenuScreen.class);
    }

    @Test
    public void testSeriesTogglesInningsAndProceedsToTheTeamPick() {
        tapMenuRow(MainMenuTest.TEST_SERIES);
        waitForScreen(MatchSettingsScreen.class);
        assertArrayEquals(new int[] {2, 1}, cycle(INNINGS, 2));
        boolean music = GameState.musicOn;
        tapSettingsRow(SERIES_MUSIC);
        assertEquals(!music, GameState.musicOn);
        tapSettingsRow(SERIES_MUSIC);
        tapFooter(true);
        waitForScreen(TeamSelectScreen.class);
        assertTrue("pick mode", MatchSettingsScreen.proceedRequested);
    }

    /**
     * The screen starts its overs table at 5, so what it shows on a second visit must be 5 too,
     * or the first tap goes back (20 overs became 10 before New Match reset the overs).
     */
    @Test
    public void oversAdvanceFromTheValueShown() {
        tapMenuRow(MainMenuTest.NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
        cycle(OVERS, 3);
        tapFooter(false);
        waitForScreen(MainMenuScreen.class);
        tapMenuRow(MainMenuTest.NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
        int shown = GameState.totalOvers;
        tapSettingsRow(OVERS);
        assertTrue(shown + " overs became " + GameState.totalOvers, GameState.totalOvers > shown || GameState.totalOvers == 5);
    }

    /** Taps a row that many times; the overs, innings or level after each tap. */
    static int[] cycle(int row, int times) {
        int[] seen = new int[times];
        for (int i = 0; i < times; i++) {
            tapSettingsRow(row);
            seen[i] = row == LEVEL ? MatchStats.difficulty : GameState.gameMode == 2 ? GameState.innings : GameState.totalOvers;
        }
        return seen;
    }
}
