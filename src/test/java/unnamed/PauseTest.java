/*
 * Tests pausing a batting match started by MatchHarness. The pause button at the top left and the
 * left soft key both move the screen to state 302, and Resume returns to 301. Quitting clears the
 * match data, and hiding the canvas during play also pauses the game.
 */
package unnamed;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class PauseTest {
    @Before
    public void bat() {
        MatchHarness.startBatting();
    }

    @Test
    public void thePauseButtonOrTheLeftSoftKeyPausesAndResumeGoesOn() {
        tap((int) (Screen2.screenWidth * 0.05f), (int) (Screen2.screenHeight * 0.07f));
        assertEquals(302, CricketScreen.screenState);
        tap(AnimationId.resumeButton.x, AnimationId.resumeButton.y);
        assertEquals(301, CricketScreen.screenState);
        key(LEFT_SOFT);
        assertEquals(302, CricketScreen.screenState);
    }

    @Test
    public void quitLeavesForTheMenuWithTheMatchReset() {
        MatchHarness.quitMatch();
        // Quitting resets the shared match state: assets are marked unloaded, and the openers, the
        // ball log and the player list are set to null.
        assertFalse(GameState.assetsLoaded);
        assertNull(BatsmanSprite.defaultBatsman);
        assertNull(MatchStats.ballLog);
        assertNull(BatsmanData.playerList);
    }

    @Test
    public void hidingTheGameDuringPlayPausesIt() {
        // Hiding and then showing the canvas leaves the game paused instead of resuming play.
        hideCanvas();
        showCanvas();
        assertEquals(302, CricketScreen.screenState);
    }
}
