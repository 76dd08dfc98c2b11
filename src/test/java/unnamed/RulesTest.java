/*
 * Checks batting rules by calling the match objects directly. A class-level setup starts a batting
 * screen once and then returns to the main menu. Every test sets the static flags it relies on, on
 * CricketBall, Controls, MatchStats or the batsman, before it calls the rule under test, because
 * these objects are shared by all the tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHarness;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the batting rests on, checked on the match objects of a batting screen that has been
 * left for the main menu, so that the game loop does not move them meanwhile.
 */
public class RulesTest {
    @BeforeClass
    public static void leaveABattingScreen() {
        MatchHarness.startBatting();
        GameHarness.mainMenu();
    }

    @Test
    public void noBallsAndFreeHitsAreRolledOnlyWhileExtrasArePending() {
        boolean noBall = false;
        boolean freeHit = false;
        MatchStats.pendingNoBalls = 0;
        // With no pending extras, 300 deliveries must never roll a no-ball and must keep the ball
        // type between 0 and 2.
        for (int i = 0; i < 300; i++) {
            CricketBall.setupDelivery();
            assertFalse(CricketBall.isNoBall);
            assertTrue(CricketBall.ballType >= 0 && CricketBall.ballType <= 2);
        }
        MatchStats.pendingNoBalls = 1;
        // With one no-ball pending, 600 rolls must include both a plain no-ball and a free hit of
        // type 0.
        for (int i = 0; i < 600; i++) {
            CricketBall.setupDelivery();
            noBall |= CricketBall.isNoBall && !CricketBall.isFreeHit;
            freeHit |= CricketBall.isNoBall && CricketBall.isFreeHit && CricketBall.ballType == 0;
        }
        // The count goes back to 0 so later tests see no pending extras.
        MatchStats.pendingNoBalls = 0;
        assertTrue(noBall && freeHit);
    }

    @Test
    public void aNoBallGivesTheBowlerTheRunsButNotTheBatsmanAndIsNotCounted() {
        Batsman striker = BatsmanSprite.currentBatsman;
        Batsman bowler = BowlerEntity.selectedPlayer;
        int runs = striker.runs, balls = striker.balls, given = bowler.average, bowled = MatchStats.ballsBowled;
        CricketBall.isNoBall = true;
        CricketBall.isFreeHit = false;
        // A no-ball four adds to the runs against the bowler (kept in average) but not to the
        // striker's runs, and it moves neither the striker's balls nor the ball count; a legal two
        // then counts in all three.
        BatsmanSprite.addScore(4);
        BatsmanSprite.addBall();
        MatchStats.countBall();
        assertEquals(runs, striker.runs);
        assertEquals(balls, striker.balls);
        assertEquals(given + 4, bowler.average);
        assertEquals(bowled, MatchStats.ballsBowled);
        CricketBall.isNoBall = false;
        BatsmanSprite.addScore(2);
        BatsmanSprite.addBall();
        MatchStats.countBall();
        assertEquals(runs + 2, striker.runs);
        assertEquals(balls + 1, striker.balls);
        assertEquals(bowled + 1, MatchStats.ballsBowled);
    }

    @Test
    public void aShotCountsOnlyWithTheBallInTheHittingWindow() {
        BatsmanSprite batsman = BatsmanManager.batsman;
        float windowTop = Screen2.screenHeight * 0.4f;
        CricketBall.isNoBall = false;
        CricketBall.isFreeHit = false;
        CricketBall.isDeadBall = false;
        Controls.loftedShot = false;
        // The window starts at 0.4 H: a ball 10 above it, or 10 inside it but 40 to the side,
        // gives no shot, while a ball 10 inside and in line does.
        assertFalse(shotAt(batsman, batsman.position.x, windowTop - 10));
        assertFalse(shotAt(batsman, batsman.position.x + 40, windowTop + 10));
        assertTrue(shotAt(batsman, batsman.position.x, windowTop + 10));
    }

    private static boolean shotAt(BatsmanSprite batsman, float x, float y) {
        // Every attempt starts from idle with all shot flags cleared and the last shot time at -1,
        // so an earlier call cannot block the next one.
        batsman.playIdle();
        batsman.isShotPending = false;
        batsman.hasShot = false;
        batsman.isDefending = false;
        batsman.hasBowled = true;
        BatsmanSprite.lastShotTime = -1;
        BatsmanManager.ball2.position.x = x;
        BatsmanManager.ball2.position.y = y;
        Controls.resetShots();
        // downShot selects the shot before playShot(1) is called.
        Controls.downShot = true;
        batsman.playShot(1);
        return batsman.isShotPending;
    }

    @Test
    public void harderLevelsRollMoreThanEasierOnes() {
        MainMenuScreen.isNewMatch = false;
        // Each level rolls in its own band of three values: level 1 gives 1 to 3 and level 4 gives
        // 10 to 12.
        int[] low = {1, 3, 6, 10};
        for (int level = 1; level <= 4; level++) {
            MatchStats.difficulty = level;
            for (int i = 0; i < 50; i++) {
                int roll = MatchStats.rollRuns();
                assertTrue(roll >= low[level - 1] && roll <= low[level - 1] + 2);
            }
        }
    }
}
