/*
 * Immutable value type pairing a library name with its version, both of which must be non-null at
 * construction. Equality and hashing use both fields, so two instances with the same name and
 * version act as the same set element.
 */
package b.c.b.q;

/**
 * A library name together with the version used.
 */
public final class AutoValue_LibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public AutoValue_LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(((AutoValue_LibraryVersion) that).libraryName))
                 && (this.version.equals(((AutoValue_LibraryVersion) that).version));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash starts at 1 and, for each field, multiplies by 1000003 and then XORs in that
        // field's hash: h = ((1000003 ^ nameHash) * 1000003) ^ versionHash, with int overflow
        // wrapping silently.
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
