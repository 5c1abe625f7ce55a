package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference: a path in the stand-in's one tree (see
 * FirebaseDatabase).
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    private List<String> below(String relativePath) {
        List<String> keys = new ArrayList<>(path);
        keys.addAll(split(relativePath));
        return keys;
    }

    /** Takes a key or a path such as "a/b". */
    public DatabaseReference child(String relativePath) {
        // Any key is accepted here; the real client throws on keys with '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, below(relativePath));
    }

    /** Null removes the value. */
    public void setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
    }

    public void removeValue() {
        setValue(null);
    }

    /** Writes each value at its path ("/a/b") below this one, all at once. */
    public void updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(below(entry.getKey()), entry.getValue());
        }
        database.write(values);
    }

    /** The listener is told the current value now, and again on every change at or below it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, null);
        return listener;
    }

    /** The listener is told of every child already here, then of children added, changed, removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, null, listener);
        return listener;
    }

    /** The listener is told nothing more, not even of changes already written. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(path, listener);
    }
}
