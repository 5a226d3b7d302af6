package b.c.b.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a {@link DefaultUserAgentPublisher} from the set of {@link LibraryVersion} in the container
 * and the shared {@link VersionRegistrar}.
 */
public final class UserAgentPublisherFactory implements ComponentFactory<DefaultUserAgentPublisher> {
    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    /**
     * Creates the {@link DefaultUserAgentPublisher}.
     * @param container the container.
     */
    @Override
    public DefaultUserAgentPublisher create(ComponentContainer container) {
        // Each call makes a new publisher; the registrar passed in is always the one shared
        // instance.
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), VersionRegistrar.getInstance());
    }
}
