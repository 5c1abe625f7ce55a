/*
 * Process-wide holder for a set of library versions, created lazily and handed out as a read-only
 * view.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionStore {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built store to
     * other threads.
     */
    private static volatile LibraryVersionStore instance;

    private final Set<LibraryVersion> versions = new HashSet();

    LibraryVersionStore() {}

    public static LibraryVersionStore getInstance() {
        if (instance == null) {
            synchronized (LibraryVersionStore.class) {
                if (instance == null) {
                    instance = new LibraryVersionStore();
                }
            }
        }
        return instance;
    }

    Set<LibraryVersion> getVersions() {
        synchronized (versions) {
            // Returns a live unmodifiable view, not a copy, so later changes to the set show
            // through it.
            return Collections.unmodifiableSet(versions);
        }
    }
}
