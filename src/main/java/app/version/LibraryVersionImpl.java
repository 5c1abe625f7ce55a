/*
 * Immutable value holding a library name and a version, and neither may be null. Equality and
 * hashing use both fields, so a set keeps only one entry for each identical name and version pair.
 */
package app.version;

final class LibraryVersionImpl extends LibraryVersion {
    LibraryVersionImpl(String libraryName, String version) {
        // The name is checked before the version, so a call with both null reports libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    private final String libraryName;
    private final String version;

    public String getLibraryName() {
        return this.libraryName;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.getLibraryName())) && (this.version.equals(that.getVersion()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so equal pairs always give equal
        // hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    public String toString() {
        return "LibraryVersion{" +
                "libraryName=" + libraryName + ", " +
                "version=" + version +
                "}";
    }
}
