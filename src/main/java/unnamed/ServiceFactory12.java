/*
 * Koin factory function that builds one of two holders, chosen by the type given at construction.
 * Type 0 wraps the ServiceLocator2 resolved from the scope in a ServiceHolder, and any other value
 * wraps the resolved AuthDataSource in a DependencyHolder2.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory12 implements Function2 {
    public final int type;

    public ServiceFactory12(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        switch (this.type) {
            case 0:
                // Null checks on both arguments; the parameters (params) are otherwise unused.
                scope.getClass();
                params.getClass();
                // scope.get with a null qualifier and null parameters resolves the unqualified
                // ServiceLocator2 definition, and it throws if none is registered.
                return new ServiceHolder((ServiceLocator2) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null));
            // The default branch covers every type other than 0, not only 1.
            default:
                scope.getClass();
                params.getClass();
                return new DependencyHolder2((AuthDataSource) scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
