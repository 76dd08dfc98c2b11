/*
 * Tests the batting screen of a New Match between teams 0 and 1, which MatchHarness sets up on
 * button control; each test starts once the ball is back in the bowler's hand. The tests follow a
 * delivery by polling the ball sprite and match stats through GameHarness waits, and they play
 * shots with key codes or taps. Some tests write match state directly to force a wicket or the end
 * of an over. Screen states are checked as raw numbers: 301 during play and 303 after an over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHarness;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class BattingTest {
    private CricketScreen screen;

    @Before
    public void setUp() {
        screen = MatchHarness.startBatting();
        // Every test starts with the ball attached and no out animation showing.
        MatchHarness.waitForNextBall();
    }

    @Test
    public void theBowlerDeliversAndAnUnplayedBallGoesToTheKeeperOrHitsTheStumps() {
        assertTrue(BallSprite.hidden);
        // The ball counts as released once it is no longer attached; three ticks later it must be
        // visible and higher on screen, at a smaller y.
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return !BatsmanManager.ball2.attached;
            }
        });
        float releasedAt = BatsmanManager.ball2.position.y;
        GameHarness.ticks(3);
        assertFalse(BallSprite.hidden);
        assertTrue(BatsmanManager.ball2.position.y < releasedAt);
        final int balls = MatchStats.ballsBowled;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                // The wait ends when the ball is counted or an out animation starts, so a ball
                // that hits the stumps also ends it.
                return MatchStats.ballsBowled > balls || OutAnimationEntity.isShowing;
            }
        });
        assertEquals(0, MatchStats.runs);
    }

    @Test
    public void aShotInTheWindowRunsOutAndTheRunsAreScored() {
        MatchHarness.waitForBallInWindow();
        // Key 4 plays a shot while the ball is in the window, and the screen then pauses for the
        // run choice.
        GameHarness.key(Canvas.KEY_NUM4);
        assertTrue(BatsmanManager.batsman.isShotPending);
        assertTrue(screen.paused);
        boolean lofted = Controls.loftedShot;
        // The tap lands where the loft button sits during play, at 0.8 W and 0.875 H; while
        // running it must not change the lofted flag.
        GameHarness.tap((int) (Screen2.screenWidth * 0.8f), (int) (Screen2.screenHeight * 0.875f));
        assertEquals("the loft button is hidden while running", lofted, Controls.loftedShot);
        // Key 7 then runs, and the wait lasts until the ball is counted or the striker is out.
        GameHarness.key(Canvas.KEY_NUM7);
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return MatchStats.ballsBowled == 1 || MatchStats.wickets == 1;
            }
        });
        Batsman striker = BatsmanSprite.defaultBatsman;
        // The striker's runs, the runs against the bowler (kept in average) and the team total
        // must all match, and this must be the striker's first ball.
        assertEquals(MatchStats.runs, striker.runs);
        assertEquals(MatchStats.runs, BowlerEntity.selectedPlayer.average);
        assertEquals(1, striker.balls);
    }

    @Test
    public void aTapOnTheFieldDefendsTheBallInTheWindow() {
        MatchHarness.waitForBallInWindow();
        // A tap near the right edge, away from the on-screen buttons, plays a defensive shot.
        GameHarness.tap(Screen2.screenWidth - 20, Screen2.screenHeight / 2);
        assertTrue(BatsmanManager.batsman.isDefending);
        assertTrue(BatsmanManager.batsman.isShotPending);
    }

    @Test
    public void theCentreShotKeyIsLetGoOnRelease() {
        // Key code 103 is the centre shot key, and releasing it must clear the held flag.
        screen.keyPressed(103);
        screen.keyReleased(103);
        assertFalse(CricketScreen.centerShotHeld);
    }

    @Test
    public void aBallStraightAtTheStumpsIsAWicketAndTheNextBatsmanIsPicked() {
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return BatsmanManager.ball2.pitched;
            }
        });
        // After the ball pitches, putting it at mid-width with no sideways speed sends it straight
        // at the stumps.
        BatsmanManager.ball2.position.x = Screen2.screenWidth * 0.5f;
        CricketBall.velocityX = 0;
        GameHarness.waitForScreen(BatsmanSelectScreen.class);
        assertEquals(1, MatchStats.wickets);
        // After the wicket the select screen opens on its last view to pick the next batsman, and
        // the striker who was out is marked out.
        assertEquals(BatsmanSelectScreen.SCREEN_LAST, BatsmanSelectScreen.currentScreen);
        assertEquals(Batsman.STATUS_OUT, BatsmanSprite.currentBatsman.outStatus);
    }

    @Test
    public void theOverEndsAfterSixBallsWithANewBowlerAndTheStrikeChanges() {
        Batsman bowler = BowlerEntity.selectedPlayer;
        Batsman striker = BatsmanSprite.currentBatsman;
        // Setting six balls directly ends the over on a later update, which shows the over
        // summary, state 303.
        MatchStats.ballsBowled = 6;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return CricketScreen.screenState == 303;
            }
        });
        assertEquals(1, MatchStats.overs);
        assertEquals(0, MatchStats.ballsBowled);
        // The match has 5 overs, so one finished over leaves 4.
        assertEquals(4, MatchStats.oversRemaining);
        assertNotSame(bowler, BowlerEntity.selectedPlayer);
        // The new bowler must never be the wicket keeper.
        assertFalse(BowlerEntity.selectedPlayer.role.equals("WK"));
        assertNotSame(striker, BatsmanSprite.currentBatsman);
        // Any tap leaves the summary and returns to play, state 301.
        GameHarness.tap(100, 100);
        assertEquals(301, CricketScreen.screenState);
    }
}
