/*
 * Wraps a Vector. get and elementAt are the same lookup, and both throw for an index outside 0 to
 * size-1.
 */
package com.renderedideas.platform;

import java.util.Vector;

/**
 * A growable list of objects.
 */
public class ObjectList {
    private final Vector items = new Vector();

    public void add(Object item) {
        items.addElement(item);
    }

    public Object get(int index) {
        return items.elementAt(index);
    }

    public Object elementAt(int index) {
        return items.elementAt(index);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.removeAllElements();
    }
}
