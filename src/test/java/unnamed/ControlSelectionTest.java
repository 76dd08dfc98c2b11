/*
 * Tests the choice between swipe control and button control on the batting screen. The first test
 * quits a match and opens a second one, so the first ball shows the control question (state 304)
 * again; it then picks swipe control and checks that a drag across the field plays a shot. The
 * second test switches controls from the pause screen, both with the on/off button and through the
 * settings page, and checks that button control ignores the same drag.
 */
package unnamed;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlSelectionTest {
    /** A swipe across the field, clear of the on-screen buttons. */
    static void swipe() {
        int y = (int) (Screen2.screenHeight * 0.45f);
        // The drag runs left to right from 0.6 W to 0.9 W at 0.45 H, clear of the on-screen
        // buttons.
        drag((int) (Screen2.screenWidth * 0.6f), y, (int) (Screen2.screenWidth * 0.9f), y);
    }

    @Test
    public void theFirstBallAsksForControlsAndSwipeControlPlaysShotsOnADrag() {
        MatchHarness.startBatting();
        MatchHarness.quitMatch();
        MatchHarness.pickTeams(false);
        // Unlike batWithOpeners, openBatting does not answer the control question, so the screen
        // stays at 304.
        MatchHarness.openBatting();
        assertEquals(304, CricketScreen.screenState);
        tap(AnimationId.swipeControlButton.x, AnimationId.swipeControlButton.y);
        assertEquals(301, CricketScreen.screenState);
        assertTrue(CricketScreen.gesturesEnabled);
        MatchHarness.waitForBallInWindow();
        swipe();
        assertTrue(BatsmanManager.batsman.isShotPending);
        // Pausing and tapping the control switch turns swipes off again, which leaves the gesture
        // flag off at the end of the test.
        key(LEFT_SOFT);
        tap(AnimationId.controlOnButton.x, AnimationId.controlOnButton.y);
    }

    @Test
    public void thePauseScreenSwitchesControlsAndButtonControlIgnoresDrags() {
        MatchHarness.startBatting();
        key(LEFT_SOFT);
        boolean swipes = CricketScreen.gesturesEnabled;
        // Each tap on the pause screen's control button flips the gesture flag, so two taps
        // restore it.
        tap(AnimationId.controlOnButton.x, AnimationId.controlOnButton.y);
        assertEquals(!swipes, CricketScreen.gesturesEnabled);
        tap(AnimationId.controlOnButton.x, AnimationId.controlOnButton.y);
        assertEquals(swipes, CricketScreen.gesturesEnabled);
        // The settings button brings back the control question, state 304.
        tap(AnimationId.settingsButton.x, AnimationId.settingsButton.y);
        assertEquals(304, CricketScreen.screenState);
        tap(AnimationId.swipeControlButton.x, AnimationId.swipeControlButton.y);
        key(LEFT_SOFT);
        tap(AnimationId.settingsButton.x, AnimationId.settingsButton.y);
        tap(AnimationId.buttonControlButton.x, AnimationId.buttonControlButton.y);
        assertEquals(301, CricketScreen.screenState);
        assertFalse(CricketScreen.gesturesEnabled);
        MatchHarness.waitForBallInWindow();
        swipe();
        assertFalse(BatsmanManager.batsman.isShotPending);
    }
}
