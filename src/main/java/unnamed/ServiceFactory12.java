package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory12 implements Function2 {
    public final int type;

    public ServiceFactory12(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        // A type of 0 builds a ServiceHolder; any other value builds a DependencyHolder2 backed by
        // AuthDataSource.
        switch (i) {
            case 0:
                // Null checks on both arguments; the context holder is otherwise unused.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new ServiceHolder((ServiceLocator2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new DependencyHolder2((AuthDataSource) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
