/*
 * Koin factory lambda whose invoke builds a new object each time, choosing which one by the kind
 * fixed at construction.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Two-way factory: kind 0 builds ServiceRepository, any other kind builds the sign-in data source's holder (AuthDataSourceHolder), each
 * resolving its dependency from the owner.
 */
public final class ServiceModuleFactory implements Function2 {
    public final int kind;

    public ServiceModuleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                // getClass serves as a null check on both Koin arguments and throws
                // NullPointerException if either is null.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // The ServiceApi comes from the default binding in the scope, since the qualifier
                // and parameters are null.
                return new ServiceRepository((ServiceApi) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ServiceApi.class), null, null));
            // Every kind other than 0 lands here.
            default:
                Scope viewModelOwner2 = (Scope) obj;
                ParametersHolder contextHolder62 = (ParametersHolder) obj2;
                viewModelOwner2.getClass();
                contextHolder62.getClass();
                // If no AuthDataSource is bound in the scope, the lookup fails and nothing is
                // built.
                return new AuthDataSourceHolder((AuthDataSource) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
