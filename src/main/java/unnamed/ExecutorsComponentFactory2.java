/*
 * Firebase component factory that passes the component container to ExecutorsRegistrar.e and
 * returns its result as the component.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory2 implements ComponentFactory {
    @Override
    public final Object create(final ComponentContainer componentContainer) {
        return ExecutorsRegistrar.e(componentContainer);
    }
}
