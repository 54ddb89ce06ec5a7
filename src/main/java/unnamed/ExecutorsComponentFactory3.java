/*
 * Firebase component factory that builds its instance by passing the component container to
 * ExecutorsRegistrar.a.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory3 implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer container) {
        return ExecutorsRegistrar.a(container);
    }
}
