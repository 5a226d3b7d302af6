package b.c.b.q;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Builds a text of library names and versions.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    public final String userAgent;
    public final VersionRegistrar registrar;

    /**
     * Formats the versions as "name/version" entries separated by spaces.
     * @param libraryVersions a set of library versions.
     */
    public static String toUserAgent(Set<LibraryVersion> libraryVersions) {
        // Example: entries x/1 and y/2 give "x/1 y/2" in set iteration order; an empty set gives
        // "".
        StringBuilder versionInfo = new StringBuilder();
        Iterator<LibraryVersion> iter = libraryVersions.iterator();
        while (iter.hasNext()) {
            // Every element must be an AutoValue_LibraryVersion, otherwise this cast throws.
            AutoValue_LibraryVersion lv = (AutoValue_LibraryVersion) iter.next();
            versionInfo.append(lv.libraryName);
            versionInfo.append('/');
            versionInfo.append(lv.version);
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
    public DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, VersionRegistrar registry) {
        // Formatted once here; only the registry part is read again on each call.
        this.userAgent = toUserAgent(libraryVersions);
        this.registrar = registry;
    }

    /**
     * Returns the version info, followed by the registry's versions if there are any.
     */
    @Override
    public String getUserAgent() {
        if (registrar.getRegisteredVersions().isEmpty()) {
            return userAgent;
        } else {
            return userAgent + " " + toUserAgent(registrar.getRegisteredVersions());
        }
    }
}
