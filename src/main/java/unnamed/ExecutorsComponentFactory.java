/*
 * Firebase ComponentFactory. create passes the component container to ExecutorsRegistrar.g and
 * returns that result as the component.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return ExecutorsRegistrar.g(container);
    }
}
