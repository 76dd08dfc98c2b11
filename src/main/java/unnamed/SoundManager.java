package unnamed;

import com.renderedideas.platform.ObjectMap;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.SoundPool;

public final class SoundManager {
	public static SoundPool sounds;

	public SoundManager(){
		
	}
	
	/**
	 * The first sound registered for a key wins. Later calls with the same key are ignored.
	 */
	public static void loadSound(Object key, int variation, String sound, int priority){
		if (sounds == null)
			sounds = new SoundPool();
		else if (sounds.table.containsKey(key))
			return;

		sounds.put(key, new Sound(100, sound, priority));
	}

	/**
	 * Stays silent when sound is off or the key was never scheduled.
	 */
	public static void playSound(Object key){
		if (sounds == null || !GameState.soundOn) {
			return;
		}

		Sound event;
		if ((event = (Sound)sounds.get(key)) == null) {
			return;
		}

		if (event == null && !GameState.soundOn) {
			return;
		}

		event.play();
	}

	public static void stopSound(Object key){
		if(sounds == null)
			return;
		
		Sound cancelEvent = (Sound)sounds.get(key);
		if (cancelEvent == null) {
			return;
		}

		cancelEvent.stop();
	}
	
}
