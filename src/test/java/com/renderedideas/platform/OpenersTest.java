/*
 * Tests the openers screen of a new match. The setup starts a fresh New Match from the main menu
 * and opens the batsman pick. Each test taps two player rows through pickOpeners, which waits
 * until the screen leaves its opening view for the confirm question, then answers YES or NO.
 * Player rows and answers are found from fractions of the screen size plus half the menu font
 * height, so a change to that layout moves every tap.
 */
package com.renderedideas.platform;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import unnamed.Batsman;
import unnamed.BatsmanData;
import unnamed.BatsmanSelectScreen;
import unnamed.BitmapFont;
import unnamed.Constants;
import unnamed.CricketScreen;
import unnamed.GameState;
import unnamed.Screen2;

/** Choosing the two opening batsmen of a new match. */
public class OpenersTest {
    @Before
    public void openersOfANewMatch() {
        mainMenu();
        GameState.startNewMatch();
        open(Constants.SCREEN_BATSMAN_SELECT);
        waitForScreen(BatsmanSelectScreen.class);
    }

    @Test
    public void twoPicksAndYesStartTheInnings() {
        pickOpeners(1, 3);
        tapAnswer(0.2f);
        waitForScreen(CricketScreen.class);
        for (int i = 0; i < BatsmanData.playerList.size(); i++) {
            // Only the two picked rows, 1 and 3, carry the selected status, and every other player
            // must still be 0, so a pick must not mark any other row.
            assertEquals("player " + i, i == 1 || i == 3 ? Batsman.STATUS_SELECTED : 0, player(i).outStatus);
        }
    }

    @Test
    public void noClearsThePicks() {
        pickOpeners(0, 2);
        tapAnswer(0.8f);
        // Two ticks give the screen time to handle the NO before its view and the statuses are
        // checked.
        ticks(2);
        assertEquals(BatsmanSelectScreen.SCREEN_OPENING, BatsmanSelectScreen.currentScreen);
        assertEquals(0, player(0).outStatus);
        assertEquals(0, player(2).outStatus);
    }

    private static void pickOpeners(int first, int second) {
        tapPlayer(first);
        assertEquals(Batsman.STATUS_SELECTED, player(first).outStatus);
        tapPlayer(second);
        // The second pick is not checked at once, because the screen moves from its opening view
        // to the question some frames later, so the test waits for that change.
        waitFor(new Condition() {
            public boolean holds() {
                return BatsmanSelectScreen.currentScreen != BatsmanSelectScreen.SCREEN_OPENING;
            }
        });
    }

    private static Batsman player(int i) {
        return (Batsman) BatsmanData.playerList.elementAt(i);
    }

    /** Rows start at 0.22 H, 0.09 H apart; a row takes a tap on its text line. */
    private static void tapPlayer(int row) {
        // Both offsets are truncated separately; on a 320-high screen 0.22 H is 70 and 0.09 H is
        // 28, so row 3 is at 70 + 3 * 28 = 154.
        int y = (int) (Screen2.screenHeight * 0.22f) + (int) (Screen2.screenHeight * 0.09f) * row;
        tap((int) (Screen2.screenWidth * 0.25f), y + new BitmapFont("font/menuViewFonts").getHeight() / 2);
    }

    /** YES sits at 0.2 W and NO at 0.8 W, 0.8 H down. */
    private static void tapAnswer(float x) {
        tap((int) (Screen2.screenWidth * x), (int) (Screen2.screenHeight * 0.8f) + new BitmapFont("font/menuViewFonts").getHeight() / 2);
    }
}
