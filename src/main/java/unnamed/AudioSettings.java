package unnamed;

import com.renderedideas.platform.Debug;

import java.util.Enumeration;

/** Carries the Music and Sound switches of the match settings to what is playing. */
public final class AudioSettings {
    public static void applyMusic() {
        Debug.log("Music " + (GameState.musicOn ? "on" : "off"));
    }

    /** Turning sound off stops the effects that are playing. */
    public static void applySound() {
        Debug.log("Sound " + (GameState.soundOn ? "on" : "off"));
        if (!GameState.soundOn && SoundManager.sounds != null) {
            for (Enumeration keys = SoundManager.sounds.table.keys(); keys.hasMoreElements(); ) {
                SoundManager.stopSound(keys.nextElement());
            }
        }
    }
}
