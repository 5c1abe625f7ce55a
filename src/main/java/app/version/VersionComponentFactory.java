package app.version;

import com.google.firebase.components.i;

/**
 * Single shared factory that builds a UserAgentProvider from the container's set of LibraryVersion
 * entries and the global store.
 */
final class VersionComponentFactory implements i {
    private static final VersionComponentFactory instance =
            new VersionComponentFactory();

    private VersionComponentFactory() {}

    public static i getInstance() {
        return instance;
    }

    @Override
    public Object a(com.google.firebase.components.f container) {
        // Passes every registered LibraryVersion as a set plus the process-wide
        // LibraryVersionStore.
        return new UserAgentProvider(
                container.d(LibraryVersion.class), LibraryVersionStore.getInstance());
    }
}
