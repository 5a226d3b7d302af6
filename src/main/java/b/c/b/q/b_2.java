package b.c.b.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a {@link c_2} from the set of {@link e_2} in the container and the shared {@link d_2}.
 */
public final class b_2 implements ComponentFactory<c_2> {
    public static final b_2 a = new b_2();

    /**
     * Creates the {@link c_2}.
     * @param container the container.
     */
    @Override
    public c_2 create(ComponentContainer container) {
        // Each call makes a new c_2; the d_2 passed in is always the one shared instance.
        return new c_2(container.setOf(e_2.class), d_2.b());
    }
}
