/*
 * Koin definition function whose kind chooses what it builds from the given Scope: kind 0 builds
 * an AccountServiceComponent from AccountRepository, ServiceLocator2 and ContentState resolved in
 * that order, and any other kind builds an AccountComponent from AccountRepository alone.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class RepositoryFactory implements Function2 {
    public final int kind;

    public RepositoryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        switch (this.kind) {
            case 0:
                // The getClass calls only null-check the scope and parameters; the parameters are
                // not read further.
                scope.getClass();
                parameters.getClass();
                // Each get resolves the unqualified definition for its class, and a failed lookup
                // propagates out of invoke before the component is built.
                return new AccountServiceComponent((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                        (ServiceLocator2) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null),
                        (ContentState) scope.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null));
            default:
                scope.getClass();
                parameters.getClass();
                return new AccountComponent((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
