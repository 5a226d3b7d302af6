package b.c.b.q;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared set of library versions.
 */
public class d_2 {

    public static volatile d_2 b;
    public final Set<e_2> a = new HashSet<>();

    /**
     * use singleton object for current class.
     * @return the shared instance.
     */
    public static d_2 b() {
        // The volatile field plus a second check under the lock ensure one instance is created and
        // other threads see it fully built.
        d_2 localRef = b;
        if (localRef == null) {
            synchronized (d_2.class) {
                localRef = b;
                if (localRef == null) {
                    localRef = new d_2();
                    b = localRef;
                }
            }
        }
        return localRef;
    }

    /**
     * get all available library versions.
     * @return unmodifiable view of the library versions.
     */
    public Set<e_2> a() {
        synchronized (a) {
            // The view is live, so later additions to a show through it.
            return Collections.unmodifiableSet(a);
        }
    }
}
