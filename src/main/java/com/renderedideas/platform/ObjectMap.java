/*
 * Wraps a Hashtable that is public so callers can enumerate its keys. Neither keys nor values may
 * be null.
 */
package com.renderedideas.platform;

import java.util.Hashtable;

/**
 * A key to value map.
 */
public class ObjectMap {
    public Hashtable table = new Hashtable();

    public void put(Object key, Object value) {
        table.put(key, value);
    }

    public Object get(Object key) {
        return table.get(key);
    }
}
