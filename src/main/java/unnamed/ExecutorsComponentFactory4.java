/*
 * Firebase component factory that passes the container to ExecutorsRegistrar.d and returns that
 * result unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory4 implements ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return ExecutorsRegistrar.d(componentContainer);
    }
}
