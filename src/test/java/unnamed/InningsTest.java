/*
 * Tests what follows an innings: the result screen, the innings break, and the scorecard and
 * bowler statistics views. Each test bats through MatchHarness and ends the innings by writing
 * match stats inside GameHarness.between, such as ten wickets or a full last over. It then moves
 * through the screens by tapping fixed fractions of the screen, found with the x, y and
 * tapResultRow helpers. picture paints the current screen into an image so that a test can compare
 * pixels.
 */
package unnamed;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The end of an innings, the result, the innings break and the scorecards. */
public class InningsTest {
    /** Result buttons: Show ScoreCard, Bowler Stats, then Continue or Back To Menu. */
    static final float SCORECARD = 0.58f, STATS = 0.7f, LAST_ROW = 0.82f;

    static int x(float f) {
        return (int) (Screen2.screenWidth * f);
    }

    static int y(float f) {
        return (int) (Screen2.screenHeight * f);
    }

    /** Skip, and once the countdown is over Proceed, at (0.8 W, 0.8 H). */
    static void tapBreakButton() {
        tap(x(0.8f), y(0.8f));
    }

    @Test
    public void aNewMatchSetsTheTargetAndTheChaseEndsWithTheWinner() {
        MatchHarness.startBatting();
        int first = GameState.battingTeam, second = GameState.bowlingTeam;
        // The first innings ends with 23 runs from a one-over match, so the chase target becomes
        // 23 + 1 = 24.
        between(() -> {
            MatchStats.runs = 23;
            GameState.totalOvers = 1;
            MatchStats.ballsBowled = 6;
        });
        waitForScreen(MatchResultScreen.class);
        assertTrue(MatchStats.roundOver);
        assertFalse(MatchResultScreen.showingVictory);
        MatchHarness.tapResultRow(LAST_ROW);
        waitForScreen(InningsBreakScreen.class);
        // The sides swap for the second innings, and the toss is already marked done.
        assertEquals(24, GameState.targetScore);
        assertEquals(second, GameState.battingTeam);
        assertEquals(first, GameState.bowlingTeam);
        assertTrue(TossScreen.tossDone);
        // The first tap skips the countdown and the second one proceeds.
        tapBreakButton();
        tapBreakButton();
        waitForScreen(BatsmanSelectScreen.class);
        assertEquals(BatsmanSelectScreen.SCREEN_OPENING, BatsmanSelectScreen.currentScreen);
        // The openers list now holds the other side's players.
        assertEquals(TeamData.names[second], ((Batsman) BatsmanData.playerList.get(0)).team);
        MatchHarness.batWithOpeners();
        // Reaching 24 ends the chase with firstTeamWon and the victory view set, and a tap
        // anywhere hides that view.
        between(() -> MatchStats.runs = 24);
        waitForScreen(MatchResultScreen.class);
        assertTrue(MatchResultScreen.firstTeamWon);
        assertTrue(MatchResultScreen.showingVictory);
        tap(x(0.5f), y(0.5f));
        assertFalse(MatchResultScreen.showingVictory);
        MatchHarness.tapResultRow(LAST_ROW);
        waitForScreen(MainMenuScreen.class);
    }

    @Test
    public void aOneInningsTestSeriesReturnsToTheMenuAfterTheBreak() {
        MatchHarness.pickTeams(true);
        MatchHarness.batWithOpeners();
        between(() -> MatchStats.wickets = 10);
        waitForScreen(MatchResultScreen.class);
        MatchHarness.tapResultRow(LAST_ROW);
        waitForScreen(InningsBreakScreen.class);
        // A mid-screen tap during the countdown keeps the break screen up; the button at 0.8 W,
        // 0.8 H is what moves on.
        tap(x(0.5f), y(0.5f));
        assertTrue("the countdown runs", screen() instanceof InningsBreakScreen);
        tapBreakButton();
        tap(x(0.5f), y(0.5f));
        waitForScreen(MainMenuScreen.class);
    }

    @Test
    public void theResultOpensTheScorecardAndTheBowlerStatistics() {
        MatchHarness.startBatting();
        between(() -> MatchStats.wickets = 10);
        waitForScreen(MatchResultScreen.class);
        MatchHarness.tapResultRow(SCORECARD);
        waitForScreen(BatsmanSelectScreen.class);
        assertEquals(BatsmanSelectScreen.SCREEN_SCORECARD, BatsmanSelectScreen.currentScreen);
        int[] before = picture();
        // Holding the down arrow at the right edge for 5 must change the painted picture.
        hold(x(0.968f), y(0.75f), 5);
        assertFalse("the down button scrolls the list", Arrays.equals(before, picture()));
        tapBack();
        MatchHarness.tapResultRow(STATS);
        waitForScreen(BatsmanSelectScreen.class);
        assertEquals(BatsmanSelectScreen.SCREEN_STATS, BatsmanSelectScreen.currentScreen);
        int[] stats = picture();
        // Stats rows start just below 0.3 H and are 0.09 H apart; the pixel at 0.93 W on the first
        // row must equal the one on the second row, so the first bowler is drawn like the rows
        // after it.
        int firstRow = y(0.3f) + 1, secondRow = firstRow + (int) (Screen2.screenHeight * 0.09f);
        assertEquals("the first bowler is drawn", stats[secondRow * Screen2.screenWidth + x(0.93f)], stats[firstRow * Screen2.screenWidth + x(0.93f)]);
        tapBack();
    }

    /** BACK, at 0.8 W and 0.85 H, returns to the result. */
    static void tapBack() {
        // The 2 extra pixels put the tap inside the BACK text rather than on its top edge.
        tap(x(0.8f), y(0.85f) + 2);
        waitForScreen(MatchResultScreen.class);
    }

    static int[] picture() {
        int w = Screen2.screenWidth, h = Screen2.screenHeight;
        Image image = Image.createImage(w, h);
        between(() -> screen().paint(image.getGraphics()));
        int[] pixels = new int[w * h];
        // getRGB fills the array row by row with scan length w, so the pixel at (x, y) is at index
        // y * w + x, which the stats check relies on.
        image.getRGB(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
