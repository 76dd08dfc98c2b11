/*
 * JUnit tests that drive the main menu through GameHarness taps, keys and soft-key commands, then
 * wait for the expected screen class. Each test first reopens the main menu in the @Before method.
 * Rows are tapped by index through tapMenuRow, and waitForScreen fails once the harness timeout
 * runs out.
 */
package com.renderedideas.platform;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

import unnamed.CreditsScreen;
import unnamed.HelpScreen;
import unnamed.Input;
import unnamed.MainMenuScreen;
import unnamed.MatchSettingsScreen;
import unnamed.Screen2;
import unnamed.TeamSelectScreen;

/** The two pages of the main menu and where each button leads. */
public class MainMenuTest {
    /** Left column rows: page 6 New Match .. Quit, page 5 Help .. Back. */
    public static final int NEW_MATCH = 0, TEST_SERIES = 1, VIEW_TEAMS = 2, MORE = 3, QUIT = 4;
    /**
     * Row 3 of the more page has no constant; BACK is row 4.
     */
    static final int HELP = 0, CREDITS = 1, FEEDBACK = 2, BACK = 4;
    /** A page turn of the help takes 27 updates. */
    static final int PAGE_TURN_TICKS = 60;

    @Before
    public void menu() {
        mainMenu();
    }

    @Test
    public void backOnTheMorePageReturnsToTheMatchPage() {
        // After visiting the more page and going back, row 0 must mean New Match again, which only
        // reaching the settings screen proves.
        tapMenuRow(MORE);
        tapMenuRow(BACK);
        tapMenuRow(NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
    }

    @Test
    public void helpTurnsPagesOnReleaseAndLeavesToTheMorePage() {
        tapMenuRow(MORE);
        tapMenuRow(HELP);
        waitForScreen(HelpScreen.class);
        // Both help buttons are centred half an image height above the bottom edge, back at the
        // left and forward at the right.
        int y = Screen2.screenHeight - height("menu/buttons/backButton.png") / 2;
        int backX = width("menu/buttons/backButton.png") / 2;
        tap(Screen2.screenWidth - width("menu/buttons/forwardButton.png") / 2, y);
        // Waiting well past a page turn keeps the next tap from landing mid-animation.
        ticks(PAGE_TURN_TICKS);
        tap(backX, y);
        ticks(PAGE_TURN_TICKS);
        assertTrue("back from page 2 stays in the help", screen() instanceof HelpScreen);
        // Press and release are split so the screen can be checked between them; the release on
        // page 1 then leaves to the menu.
        canvas().pointerPressed(backX, y);
        ticks(3);
        assertTrue("the button acts on release", screen() instanceof HelpScreen);
        canvas().pointerReleased(backX, y);
        waitForScreen(MainMenuScreen.class);
        // The menu comes back on its more page, so row 0 opens the help again.
        tapMenuRow(HELP);
        waitForScreen(HelpScreen.class);
    }

    @Test
    public void creditsAndBack() {
        tapMenuRow(MORE);
        tapMenuRow(CREDITS);
        waitForScreen(CreditsScreen.class);
        // The credits back button is tapped one full image height above the bottom, centred on the
        // image's width.
        tap(width("menu/buttons/back.png") / 2, Screen2.screenHeight - height("menu/buttons/back.png"));
        waitForScreen(MainMenuScreen.class);
    }

    @Test
    public void recordAndViewTeamsShowTheTeamTable() {
        // The record button is tapped by position, at 0.65 W less 1.25 image widths and 0.85 H,
        // not through a menu row.
        tap((int) (Screen2.screenWidth * 0.65f - width("menu/record.png") * 1.25f), (int) (Screen2.screenHeight * 0.85f));
        waitForScreen(TeamSelectScreen.class);
        assertFalse("view mode", MatchSettingsScreen.proceedRequested);
        tapFooter(false);
        waitForScreen(MainMenuScreen.class);
        tapMenuRow(VIEW_TEAMS);
        waitForScreen(TeamSelectScreen.class);
        assertFalse(MatchSettingsScreen.proceedRequested);
    }

    @Test
    public void feedbackFormBacksToTheGame() {
        tapMenuRow(MORE);
        tapMenuRow(FEEDBACK);
        // Feedback replaces the canvas with a form; its Back command must bring back the canvas
        // with the menu still active.
        waitFor(new Condition() {
            public boolean holds() {
                return shown() instanceof Form;
            }
        });
        command("Back");
        waitForCanvas();
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void quitAnsweredNoKeepsTheMenu() {
        tapMenuRow(QUIT);
        waitFor(new Condition() {
            public boolean holds() {
                return shown() instanceof Form;
            }
        });
        command("No");
        waitForCanvas();
        // Five ticks after No the canvas must still be showing, so the question is not put a
        // second time.
        ticks(5);
        assertSame("asked once", canvas(), shown());
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void cursorKeysAndFirePressTheButtonUnderTheCursor() {
        int x = (int) (Screen2.screenWidth * 0.2f);
        final int y = (int) (Screen2.screenHeight * 0.12f);
        // The cursor is steered to row 0's tap point, first along x and then along y, and fire
        // presses there.
        steer(Input.pointer.x > x ? Canvas.LEFT : Canvas.RIGHT, x, true);
        steer(Input.pointer.y > y ? Canvas.UP : Canvas.DOWN, y, false);
        key(actionKey(Canvas.FIRE));
        waitForScreen(MatchSettingsScreen.class);
    }

    /** Holds a direction key until the cursor is within a step of the target coordinate. */
    private static void steer(int action, final int target, final boolean horizontal) {
        int code = actionKey(action);
        canvas().keyPressed(code);
        waitFor(new Condition() {
            public boolean holds() {
                // Input moves the cursor 4 pixels per update, so within 4 is as close as a step
                // can land; from 120 toward 48 it stops at 52.
                return Math.abs((horizontal ? Input.pointer.x : Input.pointer.y) - target) <= 4;
            }
        });
        canvas().keyReleased(code);
        ticks(1);
    }

    /**
     * Waits until the game canvas is on display again, up to the harness timeout.
     */
    private static void waitForCanvas() {
        waitFor(new Condition() {
            public boolean holds() {
                return shown() == canvas();
            }
        });
    }
}
