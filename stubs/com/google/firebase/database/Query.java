// Stand-in for the realtime database's query (firebase-database is not served): a path plus an
// order (by key, or by a child's value), a start/end value and a first/last limit, read from the
// in-memory tree of its FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each builder call returns a changed copy, so one query never alters another; snapshot walks the
 * path, keeps children between start and end, sorts them by value then key, trims them to the
 * limit and keeps that order in a LinkedHashMap.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderBy;
    private String start;
    private String end;
    private int limit;
    private boolean fromLast;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        query.orderBy = child;
        return query;
    }

    public Query startAt(String value) {
        Query query = copy();
        query.start = value;
        return query;
    }

    public Query endAt(String value) {
        Query query = copy();
        query.end = value;
        return query;
    }

    /**
     * A limit of zero or less means no limit here, while Firebase rejects limits below one with an
     * IllegalArgumentException.
     */
    public Query limitToFirst(int limit) {
        Query query = copy();
        query.limit = limit;
        query.fromLast = false;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.limit = limit;
        query.fromLast = true;
        return query;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.orderBy = orderBy;
        query.start = start;
        query.end = end;
        query.limit = limit;
        query.fromLast = fromLast;
        return query;
    }

    DataSnapshot snapshot(Object root) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        if (!(node instanceof Map) || (orderBy == null && start == null && end == null && limit == 0)) {
            return new DataSnapshot(key, node);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<Map.Entry<String, Object>>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            Object value = orderValue(child);
            if ((start == null || compareValues(value, start) >= 0) && (end == null || compareValues(value, end) <= 0)) {
                children.add(child);
            }
        }
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int result = compareValues(orderValue(a), orderValue(b));
                return result != 0 ? result : FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
            }
        });
        if (limit > 0 && children.size() > limit) {
            children = fromLast ? children.subList(children.size() - limit, children.size()) : children.subList(0, limit);
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> child : children) {
            result.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    // The value a child is ordered by: its key without orderByChild, else the value at that child path.
    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == null) {
            return child.getKey();
        }
        Object value = child.getValue();
        for (String key : split(orderBy)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    // Firebase value order: missing, false, true, numbers, strings, then objects.
    private int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return orderBy == null ? FirebaseDatabase.KEY_ORDER.compare((String) a, (String) b) : ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    /**
     * Keys are not checked here; Firebase throws a DatabaseException for paths containing '.',
     * '#', '$', '[' or ']'.
     */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<String>(Arrays.asList(path.split("/")));
        keys.removeAll(Collections.singleton(""));
        return keys;
    }
}
