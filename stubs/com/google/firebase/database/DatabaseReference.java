// Stand-in for the realtime database's reference (firebase-database is not served): a path in
// the in-memory tree of its FirebaseDatabase. Writes return a play-services Task that has already
// succeeded, or failed with the refusal FirebaseDatabase.refuseWrites set.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    // Push keys are 20 characters of this alphabet, which is in ASCII order, so later keys sort after earlier ones.
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static long lastPushTime;
    private static long pushSequence;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<String>(this.path);
        childPath.addAll(split(path));
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new key: the creation time, a sequence number within that millisecond, then random characters. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            pushSequence = now == lastPushTime ? pushSequence + 1 : 0;
            lastPushTime = now;
            append(key, now, 8);
            append(key, pushSequence, 4);
        }
        append(key, random.nextLong() >>> 16, 8);
        return child(key.toString());
    }

    private static void append(StringBuilder key, long value, int length) {
        for (int shift = 6 * (length - 1); shift >= 0; shift -= 6) {
            key.append(PUSH_CHARS.charAt((int) (value >>> shift) & 63));
        }
    }

    public Task<Void> setValue(Object value) {
        return write(Collections.singletonMap(path, value));
    }

    /** Sets each child path of the map at once; the rest of this node stays. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<List<String>, Object>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        return write(values);
    }

    private Task<Void> write(Map<List<String>, Object> values) {
        try {
            database.write(values);
            return Tasks.forResult(null);
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }
}
