/*
 * Child listeners never get onChildMoved, and no listener ever gets onCancelled, unlike Firebase,
 * which reports children moving in order and failed reads.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for Firebase's realtime database client, the game's server, which no registry here
 * serves. One in-memory tree per process is shared by every reference. Values are kept as plain
 * values, lists and maps (an object as the map of its fields, see DataSnapshot), and listeners
 * are told about the changes at or below their path on the main thread, after the write.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** The tree; a write replaces the maps along its path, so an old root stays as it was. */
    private Map<String, Object> root = new TreeMap<>();
    private final List<Listening> listenings = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    synchronized void listen(List<String> path, ValueEventListener valueListener,
                             ChildEventListener childListener) {
        Listening listening = new Listening(path, valueListener, childListener);
        listenings.add(listening);
        listening.tell(null, valueAt(root, path), true);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Iterator<Listening> it = listenings.iterator(); it.hasNext(); ) {
            Listening listening = it.next();
            if (listening.path.equals(path)
                && (listening.valueListener == listener || listening.childListener == listener)) {
                listening.removed = true;
                it.remove();
            }
        }
    }

    /** Writes every value at its path at once, then tells the listeners what changed. */
    synchronized void write(Map<List<String>, Object> values) {
        Map<String, Object> before = root;
        Map<String, Object> after = root;
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            // Entries are applied one after another, so a later path overrides an earlier one it
            // overlaps, whereas Firebase rejects an update in which one path is an ancestor of
            // another.
            after = put(after, entry.getKey(), 0, DataSnapshot.toPlain(entry.getValue()));
        }
        root = after == null ? new TreeMap<>() : after;
        for (Listening listening : listenings) {
            for (List<String> path : values.keySet()) {
                // a write at, below or above the listened path can change its value
                int common = Math.min(path.size(), listening.path.size());
                if (path.subList(0, common).equals(listening.path.subList(0, common))) {
                    listening.tell(valueAt(before, listening.path), valueAt(root, listening.path), false);
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> put(Map<String, Object> node, List<String> path, int index,
                                           Object value) {
        Map<String, Object> copy = node == null ? new TreeMap<>() : new TreeMap<>(node);
        String key = path.get(index);
        Object old = copy.get(key);
        Object child = index + 1 == path.size() ? value
                : put(old instanceof Map ? (Map<String, Object>) old : null, path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Map<?, ?> children(Object node) {
        return node instanceof Map ? (Map<?, ?>) node : Collections.emptyMap();
    }

    private static final class Listening {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean removed;

        Listening(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void tell(Object before, Object after, boolean always) {
            if (valueListener != null) {
                if (always || !Objects.equals(before, after)) {
                    String key = path.isEmpty() ? null : path.get(path.size() - 1);
                    post(() -> valueListener.onDataChange(new DataSnapshot(key, after)));
                }
                return;
            }
            Map<?, ?> old = children(before);
            Map<?, ?> now = children(after);
            for (Map.Entry<?, ?> child : old.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), child.getValue());
                    post(() -> childListener.onChildRemoved(snapshot));
                }
            }
            for (Map.Entry<?, ?> child : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), child.getValue());
                if (!old.containsKey(child.getKey())) {
                    // Firebase passes the key of the sibling before this child as the second
                    // argument; this stub always passes null, here and for changes.
                    post(() -> childListener.onChildAdded(snapshot, null));
                } else if (!Objects.equals(old.get(child.getKey()), child.getValue())) {
                    post(() -> childListener.onChildChanged(snapshot, null));
                }
            }
        }

        private void post(Runnable call) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    call.run();
                }
            });
        }
    }
}
