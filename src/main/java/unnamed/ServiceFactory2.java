/*
 * Koin factory shared by two definitions and picked by kind. Kind 0 builds an AppCoroutineScope,
 * and any other kind builds a StateHolder3 from the scope's AccountRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory2 implements Function2 {
    public final int kind;

    public ServiceFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object stateHolder3;
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                // Null scope or parameters throw NullPointerException; the parameters are never
                // read beyond this check.
                scope.getClass();
                params.getClass();
                // Each call makes a new AppCoroutineScope with 0 and looks nothing up in the
                // scope.
                return new AppCoroutineScope(0);
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                scope2.getClass();
                params2.getClass();
                // Needs an unqualified AccountRepository definition in the scope, or Koin's get
                // throws.
                stateHolder3 = new StateHolder3((AccountRepository) scope2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
                return stateHolder3;
        }
    }
}
