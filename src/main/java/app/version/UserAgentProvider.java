/*
 * Builds a user-agent string of name/version tokens separated by spaces. Versions from the
 * component set are joined once, at construction. Each getUserAgent call appends the store's
 * versions after them when the store is non-empty. getComponent registers this provider with
 * VersionComponentFactory as its factory.
 */
package app.version;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgent {
    private final String versions;
    private final LibraryVersionStore store;
    
    UserAgentProvider(Set<LibraryVersion> libVersions,
                      LibraryVersionStore store) {
        this.versions = joinLibraryVersions(libVersions);
        this.store = store;
    }

    /**
     * Each entry becomes name/version, with a single space between entries. For example, entries a
     * 1.0 and b 2.0 give "a/1.0 b/2.0" in iteration order, and an empty set gives an empty string.
     */
    private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder stringBuilder = new StringBuilder();

        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();

            stringBuilder.append(libraryVersion.getLibraryName());
            stringBuilder.append('/');
            stringBuilder.append(libraryVersion.getVersion());

            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();    }

    public static com.google.firebase.components.Component<UserAgent> getComponent() {
        com.google.firebase.components.Component.Builder<UserAgent> builder = com.google.firebase.components.Component.builder(UserAgent.class);
        // Declares the dependency on the LibraryVersion set that the factory reads from the
        // container.
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(VersionComponentFactory.getInstance());
        return builder.build();
    }

    public String getUserAgent() {
        Set<LibraryVersion> storedVersions = store.getVersions();
        // With an empty store the prebuilt string is returned unchanged, which avoids a trailing
        // space.
        if (storedVersions.isEmpty()) {
            return versions;
        }
        return versions + ' ' + joinLibraryVersions(store.getVersions());
    }
}
