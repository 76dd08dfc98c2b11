/*
 * Turns drag gestures on the game canvas into key codes for Screen2, using the Nokia gesture API.
 * The constructor registers a drag zone on the canvas with this object as its listener.
 * gestureAction maps each drag to one of four codes by its dominant axis and sign. stopGestures
 * removes all registered zones, after which a new instance must register again.
 */
package unnamed;

import com.nokia.mid.ui.gestures.GestureEvent;
import com.nokia.mid.ui.gestures.GestureInteractiveZone;
import com.nokia.mid.ui.gestures.GestureListener;
import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.renderedideas.platform.GameMIDlet;

class SwipeGestureListener extends InputBase implements GestureListener{
    SwipeGestureListener(){
       GestureInteractiveZone gi = new GestureInteractiveZone(GestureInteractiveZone.GESTURE_DRAG);
       GestureRegistrationManager.register(GameMIDlet.instance.gameCanvas, gi);
       GestureRegistrationManager.setListener(GameMIDlet.instance.gameCanvas, this);
    }
    public final void stopGestures(){
        GestureRegistrationManager.unregisterAll(GameMIDlet.instance.gameCanvas);
    }
    public void gestureAction(Object container, GestureInteractiveZone gestureInteractiveZone, GestureEvent gestureEvent) {
        // Drags longer than 10 pixels along the dominant axis are turned into key codes
        if(Math.abs(gestureEvent.getDragDistanceX())> Math.abs(gestureEvent.getDragDistanceY())){

            // For example, dx -30 and dy 5 give a horizontal drag with a negative distance, which
            // sends 118.
            if(Math.abs(gestureEvent.getDragDistanceX())>10){
                if (gestureEvent.getDragDistanceX()>0){
                   Screen2.sendKeyCode(119);
                }
                else{
                    Screen2.sendKeyCode(118);
                }
            }
        }
        else{
            if(Math.abs(gestureEvent.getDragDistanceY())>10){
                if (gestureEvent.getDragDistanceY()>0){
                   Screen2.sendKeyCode(121);
                }
                else{
                    Screen2.sendKeyCode(120);
                }
            }
        }
    }
}
