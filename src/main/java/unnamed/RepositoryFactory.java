package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class RepositoryFactory implements Function2 {
    public final int kind;

    /**
     * Kind 0 builds the service component with three dependencies; any other value builds the
     * account component.
     */
    public RepositoryFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // These calls throw when either argument is null.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new AccountServiceComponent((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                        (ServiceLocator2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null),
                        (ContentState) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new AccountComponent((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
