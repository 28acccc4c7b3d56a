package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Keeps named strings in the phone's record store, so that they outlive a restart.
 * Each name has a record store of its own, with the string in its first record.
 */
public class rms_counter {

    public static String Get(String name) {
        String value = "";
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("RMS GET ERROR " + e.toString());
        }
        return value;
    }

    public static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("RMS SET ERROR " + e.toString());
        }
    }
}
