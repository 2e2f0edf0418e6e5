// Stand-in for the realtime database's snapshot (firebase-database is not served): the key and
// the value of a node (or a query's result) at the time it was read; the tree never changes in place.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String part : Query.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            childKey = part;
        }
        return new DataSnapshot(childKey, node);
    }

    /** The children in Firebase key order, or in the query's order for a query's result. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /** The value as Map (a fresh copy), String, Long, Double or Boolean; null if absent. */
    public Object getValue() {
        return copy(value);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            map.put(child.getKey(), copy(child.getValue()));
        }
        return map;
    }

    /** The value converted to the class: the value as it is, or a whole number as Integer. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return (T) getValue();
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class && number.doubleValue() == number.intValue()) {
                return (T) (Integer) number.intValue();
            }
        }
        throw new DatabaseException("Cannot convert a value of class " + value.getClass().getName() + " to " + type.getName());
    }
}
