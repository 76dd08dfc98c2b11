package unnamed;

import com.renderedideas.platform.ObjectMap;
import com.renderedideas.platform.Sound;

public final class SoundManager {
	public static ObjectMap eventTable;

	public SoundManager(){
		
	}
	
	/**
	 * The first sound registered for a key wins. Later calls with the same key are ignored.
	 */
	public static void schedule(Object key, int variation, String sound, int priority){
		if (eventTable == null)
			eventTable = new ObjectMap();
		else if (eventTable.table.containsKey(key))
			return;

		eventTable.put(key, new Sound(100, sound, priority));
	}

	/**
	 * Stays silent when sound is off or the key was never scheduled.
	 */
	public static void trigger(Object key){
		if (eventTable == null || !Easing.soundEnabled) {
			return;
		}

		Sound event;
		if ((event = (Sound)eventTable.get(key)) == null) {
			return;
		}

		if (event == null && !Easing.soundEnabled) {
			return;
		}

		event.play();
	}

	public static void cancel(Object key){
		if(eventTable == null)
			return;
		
		Sound cancelEvent = (Sound)eventTable.get(key);
		if (cancelEvent == null) {
			return;
		}

		cancelEvent.stop();
	}
	
}
