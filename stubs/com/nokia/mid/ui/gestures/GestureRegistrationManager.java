// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.mid.ui.gestures;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Zones and listeners per container. The canvas feeds its pointer events to pointerEvent, and a
 * press, drag and release becomes one drag gesture.
 */
public class GestureRegistrationManager {
    private static final Hashtable zones = new Hashtable();
    private static final Hashtable listeners = new Hashtable();
    private static final Hashtable presses = new Hashtable();

    public static boolean register(Object container, GestureInteractiveZone zone) {
        Vector list = (Vector) zones.get(container);
        if (list == null) {
            list = new Vector();
            zones.put(container, list);
        }
        list.addElement(zone);
        return true;
    }

    public static void setListener(Object container, GestureListener listener) {
        if (listener == null) {
            listeners.remove(container);
        } else {
            listeners.put(container, listener);
        }
    }

    public static void unregisterAll(Object container) {
        zones.remove(container);
    }

    public static void pointerEvent(Object container, int state, int x, int y) {
        int[] press = (int[]) presses.get(container);
        if (state == 1) {
            presses.put(container, new int[] { x, y, 0 });
        } else if (state == 2 && press != null) {
            press[2] = 1;
        } else if (state == 3 && press != null) {
            presses.remove(container);
            GestureListener listener = (GestureListener) listeners.get(container);
            GestureInteractiveZone zone = dragZone(container);
            // Only one drag event is sent here, on release, with the whole distance from the
            // press, whereas the Nokia API sends drag events repeatedly while the pointer moves.
            if (press[2] == 1 && listener != null && zone != null) {
                listener.gestureAction(container, zone, new GestureEvent(GestureInteractiveZone.GESTURE_DRAG, x - press[0], y - press[1]));
            }
        }
    }

    private static GestureInteractiveZone dragZone(Object container) {
        Vector list = (Vector) zones.get(container);
        for (int i = 0; list != null && i < list.size(); i++) {
            GestureInteractiveZone zone = (GestureInteractiveZone) list.elementAt(i);
            if ((zone.gestures & GestureInteractiveZone.GESTURE_DRAG) != 0) {
                return zone;
            }
        }
        return null;
    }
}
