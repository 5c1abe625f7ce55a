/*
 * Stateless shared factory that builds a UserAgentProvider from the container's LibraryVersion set
 * and the global LibraryVersionStore.
 */
package app.version;

import com.google.firebase.components.ComponentFactory;

final class VersionComponentFactory implements ComponentFactory<UserAgent> {
    /**
     * One instance serves every request, since create keeps no state between calls.
     */
    private static final VersionComponentFactory instance =
            new VersionComponentFactory();

    private VersionComponentFactory() {}

    public static ComponentFactory<UserAgent> getInstance() {
        return instance;
    }

    @Override
    public UserAgent create(com.google.firebase.components.ComponentContainer container) {
        return new UserAgentProvider(
                container.setOf(LibraryVersion.class), LibraryVersionStore.getInstance());
    }
}
