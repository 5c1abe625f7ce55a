/*
 * Wraps one library name and version as a component contributed into the set of LibraryVersion
 * values.
 */
package app.version;

public class LibraryVersionComponents {
    public static com.google.firebase.components.Component<?> createComponent(String name, String version) {
        return com.google.firebase.components.Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }
}
