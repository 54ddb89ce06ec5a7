/*
 * Koin definition factory that builds by kind. Kind 0 gives a new DefaultProvider with no
 * dependencies. Any other kind gives a ContextHolder3 wrapping the AccountRepository resolved from
 * the scope without a qualifier. Each call constructs a new instance; any reuse depends on how the
 * definition is registered.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory13 implements Function2 {
    public final int kind;

    public ServiceFactory13(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Scope scope = (Scope) p1;
        ParametersHolder params = (ParametersHolder) p2;
        switch (kind) {
            case 0:
                scope.getClass();
                params.getClass();
                return new DefaultProvider();
            default:
                scope.getClass();
                params.getClass();
                return new ContextHolder3((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
