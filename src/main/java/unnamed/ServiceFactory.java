/*
 * Koin definition shared by two bindings and chosen by id. Id 0 builds a ServiceRepository over
 * the scope's ServiceApi, and any other id builds a ClientRepository over its ClientApi.
 */
package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory implements Function2 {
    public final int id;

    public ServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        switch (id) {
            case 0:
                // Both arguments are null-checked through getClass() before the dependency is
                // looked up in the scope.
                scope.getClass();
                parameters.getClass();
                return new ServiceRepository((ServiceApi) scope.get(Reflection.getOrCreateKotlinClass(ServiceApi.class), null, null));
            default:
                scope.getClass();
                parameters.getClass();
                return new ClientRepository((ClientApi) scope.get(Reflection.getOrCreateKotlinClass(ClientApi.class), null, null));
        }
    }
}
