package b.c.b.q;

/**
 * A library name together with the version used.
 */
public final class a_2 extends e_2 {
    public final String a;
    public final String b_4;

    /**
     * Both arguments must be non-null; the checks let equals and hashCode use the fields without
     * null tests.
     */
    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b_4 = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof e_2) {
            e_2 that = (e_2) o;
            return (this.a.equals(((a_2) that).a))
                 && (this.b_4.equals(((a_2) that).b_4));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor per field, name before version; int overflow just wraps, and swapping
        // the two strings changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.a.hashCode();
        h *= 1000003;
        h ^= this.b_4.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + a + ", "
                + "version=" + b_4
                + "}";
    }
}
