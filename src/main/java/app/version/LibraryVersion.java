/*
 * Abstract pair of a library name and a version; create builds one as a LibraryVersionImpl.
 */
package app.version;

abstract class LibraryVersion {
    public abstract String getLibraryName();
    public abstract String getVersion();

    static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionImpl(libraryName, version);
    }
}
