package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds a deep-link provider with no dependencies; any other kind builds a category
 * repository over the account repository.
 */
public final class SessionServiceFactory implements Function2 {

    public final int kind;

    public SessionServiceFactory(final int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) p0;
                ParametersHolder parameters = (ParametersHolder) p1;
                scope.getClass();
                parameters.getClass();
                return new DeepLinkProviderImpl();
            }
            default: {
                final Scope scope = (Scope) p0;
                ParametersHolder parameters = (ParametersHolder) p1;
                scope.getClass();
                parameters.getClass();
                return new CategoryRepository((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
        }
    }
}
