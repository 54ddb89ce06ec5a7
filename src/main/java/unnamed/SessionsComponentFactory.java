/*
 * Firebase component factory that builds the sessions component by passing the container to
 * FirebaseSessionsRegistrar.a and returning its result unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory implements ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.a(componentContainer);
    }
}
