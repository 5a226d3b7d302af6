package b.c.b.q;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Builds a text of library names and versions.
 */
public class c_2 implements UserAgentPublisher {
    public final String a;
    public final d_2 b;

    /**
     * Formats the versions as "name/version" entries separated by spaces.
     * @param libraryVersions a set of library versions.
     */
    public static String a(Set<e_2> libraryVersions) {
        // Example: entries x/1 and y/2 give "x/1 y/2" in set iteration order; an empty set gives
        // "".
        StringBuilder versionInfo = new StringBuilder();
        Iterator<e_2> iter = libraryVersions.iterator();
        while (iter.hasNext()) {
            // Every element must be an a_2, otherwise this cast throws.
            a_2 lv = (a_2) iter.next();
            versionInfo.append(lv.a);
            versionInfo.append('/');
            versionInfo.append(lv.b_4);
            if (iter.hasNext()) {
                versionInfo.append(' '); // don't add a trailing space!
            }
        }
        return versionInfo.toString();
    }

    /**
     * initialize version info.
     * @param libraryVersions a set of library versions.
     * @param registry the shared registry.
     */
    public c_2(Set<e_2> libraryVersions, d_2 registry) {
        // Formatted once here; only the registry part is read again on each call.
        this.a = a(libraryVersions);
        this.b = registry;
    }

    /**
     * Returns the version info, followed by the registry's versions if there are any.
     */
    @Override
    public String getUserAgent() {
        if (b.a().isEmpty()) {
            return a;
        } else {
            return a + " " + a(b.a());
        }
    }
}
