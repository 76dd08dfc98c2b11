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
        MatchHarness.waitForNextBall();
    }

    @Test
    public void theBowlerDeliversAndAnUnplayedBallGoesToTheKeeperOrHitsTheStumps() {
        assertTrue(Ball2.hidden);
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return !BatsmanManager.ball2.attached;
            }
        });
        float releasedAt = BatsmanManager.ball2.position.y;
        GameHarness.ticks(3);
        assertFalse(Ball2.hidden);
        assertTrue(BatsmanManager.ball2.position.y < releasedAt);
        final int balls = Difficulty.ballsBowled;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return Difficulty.ballsBowled > balls || OutAnimationEntity.isShowing;
            }
        });
        assertEquals(0, Difficulty.runs);
    }

    @Test
    public void aShotInTheWindowRunsOutAndTheRunsAreScored() {
        MatchHarness.waitForBallInWindow();
        GameHarness.key(Canvas.KEY_NUM4);
        assertTrue(BatsmanManager.batsman.isShotPending);
        assertTrue(screen.paused);
        boolean lofted = Controls.loftedShot;
        GameHarness.tap((int) (Screen2.screenWidth * 0.8f), (int) (Screen2.screenHeight * 0.875f));
        assertEquals("the loft button is hidden while running", lofted, Controls.loftedShot);
        GameHarness.key(Canvas.KEY_NUM7);
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return Difficulty.ballsBowled == 1 || Difficulty.wickets == 1;
            }
        });
        Batsman striker = Batsman2.defaultBatsman;
        assertEquals(Difficulty.runs, striker.runs);
        assertEquals(Difficulty.runs, FreeHitEntity.selectedPlayer.average);
        assertEquals(1, striker.balls);
    }

    @Test
    public void aTapOnTheFieldDefendsTheBallInTheWindow() {
        MatchHarness.waitForBallInWindow();
        GameHarness.tap(Screen2.screenWidth - 20, Screen2.screenHeight / 2);
        assertTrue(BatsmanManager.batsman.isDefending);
        assertTrue(BatsmanManager.batsman.isShotPending);
    }

    @Test
    public void theCentreShotKeyIsLetGoOnRelease() {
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
        BatsmanManager.ball2.position.x = Screen2.screenWidth * 0.5f;
        CricketBall.velocityX = 0;
        GameHarness.waitForScreen(BatsmanSelectScreen.class);
        assertEquals(1, Difficulty.wickets);
        assertEquals(BatsmanSelectScreen.SCREEN_LAST, BatsmanSelectScreen.currentScreen);
        assertEquals(Batsman.STATUS_OUT, Batsman2.currentBatsman.outStatus);
    }

    @Test
    public void theOverEndsAfterSixBallsWithANewBowlerAndTheStrikeChanges() {
        Batsman bowler = FreeHitEntity.selectedPlayer;
        Batsman striker = Batsman2.currentBatsman;
        Difficulty.ballsBowled = 6;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return CricketScreen.screenState == 303;
            }
        });
        assertEquals(1, Difficulty.overs);
        assertEquals(0, Difficulty.ballsBowled);
        assertEquals(4, Difficulty.oversRemaining);
        assertNotSame(bowler, FreeHitEntity.selectedPlayer);
        assertFalse(FreeHitEntity.selectedPlayer.role.equals("WK"));
        assertNotSame(striker, Batsman2.currentBatsman);
        GameHarness.tap(100, 100);
        assertEquals(301, CricketScreen.screenState);
    }
}
