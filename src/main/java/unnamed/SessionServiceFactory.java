/*
 * Koin definition lambda that builds one object per kind. Kind 0 is a DeepLinkProviderImpl that
 * needs nothing from the scope. Any other kind is a CategoryRepository over the scope's
 * AccountRepository. Both branches null-check the scope and parameters first, and each call
 * creates a new instance.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SessionServiceFactory implements Function2 {

    public final int kind;

    public SessionServiceFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) scopeArg;
                ParametersHolder parameters = (ParametersHolder) parametersArg;
                scope.getClass();
                parameters.getClass();
                return new DeepLinkProviderImpl();
            }
            default: {
                final Scope scope = (Scope) scopeArg;
                ParametersHolder parameters = (ParametersHolder) parametersArg;
                scope.getClass();
                parameters.getClass();
                return new CategoryRepository((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
        }
    }
}
