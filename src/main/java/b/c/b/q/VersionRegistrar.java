package b.c.b.q;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared set of library versions.
 */
public class VersionRegistrar {

    public static volatile VersionRegistrar instance;
    public final Set<LibraryVersion> versions = new HashSet<>();

    /**
     * use singleton object for current class.
     * @return the shared instance.
     */
    public static VersionRegistrar getInstance() {
        // The volatile field plus a second check under the lock ensure one instance is created and
        // other threads see it fully built.
        VersionRegistrar localRef = instance;
        if (localRef == null) {
            synchronized (VersionRegistrar.class) {
                localRef = instance;
                if (localRef == null) {
                    localRef = new VersionRegistrar();
                    instance = localRef;
                }
            }
        }
        return localRef;
    }

    /**
     * get all available library versions.
     * @return unmodifiable view of the library versions.
     */
    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            // The view is live, so later additions show through it.
            return Collections.unmodifiableSet(versions);
        }
    }
}
