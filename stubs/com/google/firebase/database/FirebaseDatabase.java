// Stand-in for the Firebase Realtime Database (firebase-database is not served): one in-memory
// JSON tree per database URL. The default database is seeded from the JSON object in the file
// that the system property "firebase.database.seed" names. Value listeners are told on the main
// thread whenever the data they watch changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Writes copy the maps along each written path and swap in a new root, then each live listener's
 * query is read again and told only if its result changed; unlike Firebase, a refused write
 * changes nothing locally, so no optimistic event fires and nothing is reverted later.
 */
public class FirebaseDatabase {
    public static final String SEED_PROPERTY = "firebase.database.seed";

    private static final Pattern INTEGER_KEY = Pattern.compile("0|-?[1-9][0-9]{0,9}");

    // Firebase key order: keys that are 32-bit integers first, by value, then the other keys as text.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long x = integerKey(a);
            Long y = integerKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final Map<String, FirebaseDatabase> instances = new HashMap<String, FirebaseDatabase>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<Registration>();
    private Object root;
    private String writeRefusal;
    private boolean offline;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url.isEmpty() ? readSeed() : null);
            instances.put(url, database);
        }
        return database;
    }

    /** Drops every database, its data and its listeners; the default one is seeded again on next use. */
    public static synchronized void reset() {
        instances.clear();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Query.split(path));
    }

    /** Makes every later write fail with this message (like a permission-denied rule); null accepts writes again. */
    public synchronized void refuseWrites(String message) {
        writeRefusal = message;
    }

    /** Stops delivering events from this database. */
    public synchronized void goOffline() {
        // Here goOffline silences every event, even ones already posted, while Firebase still
        // raises events for local writes made offline.
        offline = true;
    }

    synchronized void write(Map<List<String>, Object> values) {
        if (writeRefusal != null) {
            throw new DatabaseException(writeRefusal);
        }
        Object tree = root;
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            tree = put(tree, entry.getKey(), 0, normalize(entry.getValue()));
        }
        root = tree;
        for (Registration registration : registrations) {
            DataSnapshot snapshot = registration.query.snapshot(root);
            if (!equal(snapshot.value, registration.last)) {
                registration.last = snapshot.value;
                deliver(registration.listener, snapshot);
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean live) {
        DataSnapshot snapshot = query.snapshot(root);
        if (live) {
            Registration registration = new Registration();
            registration.query = query;
            registration.listener = listener;
            registration.last = snapshot.value;
            registrations.add(registration);
        }
        deliver(listener, snapshot);
    }

    private void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (offline) {
                        return;
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<String, Object>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    // Stores a value as Firebase does: maps (and lists, by index) as key-ordered trees without
    // empty nodes, whole numbers as Long, other numbers as Double.
    static Object normalize(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        TreeMap<String, Object> tree = new TreeMap<String, Object>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(tree, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(tree, key, object.opt(key));
            }
        } else if (value instanceof List) {
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                putChild(tree, String.valueOf(i), ((List<?>) value).get(i));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                putChild(tree, String.valueOf(i), ((JSONArray) value).opt(i));
            }
        } else if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 0x1p63
                    ? (Object) ((Number) value).longValue() : (Object) number;
        } else if (value instanceof String || value instanceof Boolean) {
            return value;
        } else {
            // Any other class is refused here, whereas Firebase also stores plain Java objects by
            // their getters and public fields.
            throw new DatabaseException("Cannot store a value of class " + value.getClass().getName());
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void putChild(TreeMap<String, Object> tree, String key, Object value) {
        Object child = normalize(value);
        if (child != null) {
            tree.put(key, child);
        }
    }

    private static Object readSeed() {
        String file = System.getProperty(SEED_PROPERTY);
        if (file == null) {
            return null;
        }
        try {
            return normalize(new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the database seed " + file, e);
        }
    }

    static Long integerKey(String key) {
        if (!INTEGER_KEY.matcher(key).matches()) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? value : null;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static class Registration {
        Query query;
        ValueEventListener listener;
        Object last;
    }
}
