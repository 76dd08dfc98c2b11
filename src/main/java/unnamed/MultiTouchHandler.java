/*
 * Registers with the multipoint touch singleton when built and unregisters in release. Each change
 * event carries pointer ids. For each id the handler reads its state and coordinates and forwards
 * them as a press, drag or release.
 */
package unnamed;

import com.nokia.mid.ui.multipointtouch.MultipointTouch;
import com.nokia.mid.ui.multipointtouch.MultipointTouchListener;
import com.renderedideas.platform.GameMIDlet;

class MultiTouchHandler extends TouchHandler implements MultipointTouchListener {

	private MultipointTouch touchInput = MultipointTouch.getInstance();
	
	MultiTouchHandler() {
		touchInput.addMultipointTouchListener(this);
	}
	
	public void release() {
		touchInput.removeMultipointTouchListener(this);
	}
	
	public void pointersChanged(int[] pointers) {
		for (int i = 0; i < pointers.length; i++) {
			final int id = pointers[i];
			
			// Ids in any other state are ignored. A press goes straight to the active screen of
			// GameMIDlet's canvas. Drags and releases go through Screen2's static handlers.
			final int state = MultipointTouch.getState(id);
			final int x = MultipointTouch.getX(id);
			final int y = MultipointTouch.getY(id);
			
			// 1: pressed, 2: dragged, 3: released
			switch (state) {
			case MultipointTouch.POINTER_DRAGGED:
				Screen2.pointerDragged(id, x, y);
				break;
			case MultipointTouch.POINTER_PRESSED:
				GameMIDlet.instance.gameCanvas.activeScreen.pointerPressed(id, x, y);
				break;
			case MultipointTouch.POINTER_RELEASED:
				Screen2.pointerReleased(id, x, y);
				break;				
			}
		}
	}
	
}
