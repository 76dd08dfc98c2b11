/*
 * Tests the music and sound players through their Player states: STARTED while playing, PREFETCHED
 * when stopped and CLOSED once released. The menu music follows the hiding of the canvas and the
 * music row of the settings screen. In a match, the crowd cheer stops on pause and on the over
 * summary and starts again afterwards; quitting closes it and sets the sound table to null. The
 * sound flag is turned back on after every test, because one test switches it off directly.
 */
package unnamed;

import static com.renderedideas.platform.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.renderedideas.platform.MainMenuTest;
import com.renderedideas.platform.MatchSettingsTest;
import com.renderedideas.platform.Sound;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Test;

public class SoundTest {
    @After
    public void soundOn() {
        GameState.soundOn = true;
    }

    @Test
    public void theMenuMusicPausesWithTheGameAndFollowsTheMusicSwitch() {
        mainMenu();
        Sound music = MainMenuScreen.menuMusic;
        assertEquals(Player.STARTED, music.getState());
        hideCanvas();
        assertEquals(Player.PREFETCHED, music.getState());
        showCanvas();
        assertEquals(Player.STARTED, music.getState());
        tapMenuRow(MainMenuTest.NEW_MATCH);
        waitForScreen(MatchSettingsScreen.class);
        hideCanvas();
        assertEquals(Player.PREFETCHED, music.getState());
        showCanvas();
        assertEquals(Player.STARTED, music.getState());
        tapSettingsRow(MatchSettingsTest.MUSIC);
        // Turning music off stops the player without closing it, so the next tap restarts the same
        // player.
        assertEquals(Player.PREFETCHED, music.getState());
        tapSettingsRow(MatchSettingsTest.MUSIC);
        assertEquals(Player.STARTED, music.getState());
    }

    @Test
    public void theCheerStopsOnPauseAndOverSummaryAndIsReleasedOnLeaving() {
        MatchHarness.startBatting();
        assertNotNull(SoundManager.sounds.get(Constants.SOUND_HIT));
        assertNotNull(SoundManager.sounds.get(Constants.SOUND_BOUNDARY));
        Sound cheer = (Sound) SoundManager.sounds.get(Constants.SOUND_CHEER);
        assertEquals(Player.STARTED, cheer.getState());
        key(LEFT_SOFT);
        assertEquals(Player.PREFETCHED, cheer.getState());
        tap(AnimationId.resumeButton.x, AnimationId.resumeButton.y);
        assertEquals(Player.STARTED, cheer.getState());
        // Six balls end the over; the summary, state 303, stops the cheer, and a mid-screen tap
        // starts it again.
        MatchStats.ballsBowled = 6;
        waitFor(() -> CricketScreen.screenState == 303);
        assertEquals(Player.PREFETCHED, cheer.getState());
        tap(Screen2.screenWidth / 2, Screen2.screenHeight / 2);
        assertEquals(Player.STARTED, cheer.getState());
        MatchHarness.quitMatch();
        // Leaving the match drops the sound table and closes the cheer player held by this test.
        assertNull(SoundManager.sounds);
        assertEquals(Player.CLOSED, cheer.getState());
    }

    @Test
    public void withSoundOffTheCheerIsNotStarted() {
        MatchHarness.startBatting();
        // Sound is switched off during play, so resuming from pause must leave the cheer stopped.
        GameState.soundOn = false;
        key(LEFT_SOFT);
        tap(AnimationId.resumeButton.x, AnimationId.resumeButton.y);
        assertEquals(Player.PREFETCHED, ((Sound) SoundManager.sounds.get(Constants.SOUND_CHEER)).getState());
    }
}
