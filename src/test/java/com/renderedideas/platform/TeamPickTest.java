/*
 * Tests the team table reached from the New Match settings, which the setup walks through from the
 * main menu. Each test taps rows at positions built from the screen height and font heights. The
 * first pick sets the player's team and, after proceed, the second pick sets the opponent.
 * Proceeding without a pick, tapping a row past the list and choosing the own team as opponent
 * must all leave the state unchanged.
 */
package com.renderedideas.platform;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import unnamed.BatsmanSelectScreen;
import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.MatchSettingsScreen;
import unnamed.Screen2;
import unnamed.TeamSelectScreen;

/** Picking the player's team and the opponent from the team table. */
public class TeamPickTest {
    @Before
    public void teamPick() {
        mainMenu();
        tapMenuRow(MainMenuTest.NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
        tapFooter(true);
        waitForScreen(TeamSelectScreen.class);
    }

    @Test
    public void pickTeamThenOpponentAndConfirm() {
        tapFooter(true);
        assertTrue("proceed before a pick stays", screen() instanceof TeamSelectScreen);
        tapTeam(2);
        assertEquals(2, GameState.selectedTeam);
        tapTeam(6);
        assertEquals("a row below the list is not drawn nor picked", 2, GameState.selectedTeam);
        tapTeam(5);
        // A later tap on a valid row in the first phase moves the pick: after row 2, row 5 makes
        // battingTeam 5.
        assertEquals(5, GameState.battingTeam);
        tapFooter(true);
        int bowling = GameState.bowlingTeam;
        tapTeam(5);
        // Once proceed is tapped, taps set the opponent, and the player's own row 5 must be
        // refused.
        assertEquals("the own team is no opponent", bowling, GameState.bowlingTeam);
        tapTeam(3);
        assertEquals(3, GameState.bowlingTeam);
        assertEquals(5, GameState.battingTeam);
        tapFooter(true);
        waitForScreen(BatsmanSelectScreen.class);
    }

    @Test
    public void backReturnsToTheSettings() {
        tapFooter(false);
        waitForScreen(MatchSettingsScreen.class);
    }

    /** Rows start at 0.25 H, two score-font lines apart. */
    private static int rowY(int row) {
        int y = (int) (Screen2.screenHeight * 0.25f);
        for (int i = 0; i < row; i++) {
            // The float sum is truncated back into the int y at each step; with a 10-pixel score
            // font, row 3 sits 60 below row 0.
            y += 2.0f * new BitmapFont("font/scoreFont").getHeight();
        }
        return y;
    }

    private static void tapTeam(int row) {
        tap((int) (Screen2.screenWidth * 0.5f), rowY(row) + new BitmapFont("font/menuViewFonts").getHeight() / 2);
    }
}
