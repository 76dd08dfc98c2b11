/*
 * Keeps string key and value pairs in one record store, with each record holding the key and the
 * value written by writeUTF. get and put each open the store (creating it if absent), find the
 * key's record by decoding records one at a time, and close the store in finally. Failures are
 * logged, not thrown. A failed get returns null, the same as a missing key, and a failed put
 * simply returns.
 */
package com.renderedideas.platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * String settings kept in the record store "storage", one record per key.
 */
public final class Storage {
    private static final String STORE = "storage";

    public static String get(String key) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(STORE, true);
            int id = find(store, key);
            return id == -1 ? null : decode(store.getRecord(id))[1];
        } catch (Exception e) {
            Debug.log("Storage get " + key + " failed: " + e);
            return null;
        } finally {
            close(store);
        }
    }

    public static void put(String key, String value) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(STORE, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            // writeUTF limits the key and the value to 65535 encoded bytes each.
            out.writeUTF(value);
            out.close();
            byte[] data = bytes.toByteArray();
            // An existing record for the key is overwritten, so each key keeps a single record.
            int id = find(store, key);
            if (id == -1) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(id, data, 0, data.length);
            }
        } catch (Exception e) {
            Debug.log("Storage put " + key + " failed: " + e);
        } finally {
            close(store);
        }
    }

    private static int find(RecordStore store, String key) throws Exception {
        // With no filter or comparator, this is a linear scan that decodes every record until one
        // matches. The enumeration is destroyed in finally, whether the scan returns a match or
        // -1.
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        try {
            while (records.hasNextElement()) {
                int id = records.nextRecordId();
                if (decode(store.getRecord(id))[0].equals(key)) {
                    return id;
                }
            }
            return -1;
        } finally {
            records.destroy();
        }
    }

    /**
     * Record layout: the key and then the value, each stored as a two-byte length followed by
     * modified UTF-8 bytes.
     */
    private static String[] decode(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        return new String[] { in.readUTF(), in.readUTF() };
    }

    private static void close(RecordStore store) {
        if (store != null) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }
}
