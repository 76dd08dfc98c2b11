/*
 * Keeps a lazily created SoundPool keyed by caller objects. loadSound ignores keys already
 * present. playSound and stopSound do nothing before the first load or for an unknown key.
 */
package unnamed;

import com.renderedideas.platform.ObjectMap;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.SoundPool;

public final class SoundManager {
	public static SoundPool sounds;

	public SoundManager(){
		
	}
	
	public static void loadSound(Object key, int volume, String path, int loopCount){
		if (sounds == null)
			sounds = new SoundPool();
		else if (sounds.table.containsKey(key))
			return;

		sounds.put(key, new Sound(volume, path, loopCount));
	}

	public static void playSound(Object key){
		// Playback also stops here whenever GameState.soundOn is off.
		if (sounds == null || !GameState.soundOn) {
			return;
		}

		Sound sound;
		if ((sound = (Sound)sounds.get(key)) == null) {
			return;
		}

		if (sound == null && !GameState.soundOn) {
			return;
		}

		sound.play();
	}

	public static void stopSound(Object key){
		if(sounds == null)
			return;
		
		Sound sound = (Sound)sounds.get(key);
		if (sound == null) {
			return;
		}

		sound.stop();
	}
	
}
