/*
 * Adapts a static DatabaseRegistrar method to Firebase's ComponentFactory, passing the container
 * straight through and returning whatever that call yields.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.DatabaseRegistrar;

public final class DatabaseComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return DatabaseRegistrar.a(componentContainer);
    }
}
