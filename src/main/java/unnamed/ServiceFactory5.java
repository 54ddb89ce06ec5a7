/*
 * Koin definition function whose result is chosen by the variant. Variant 0 builds a
 * ForwardingFlow around the ScreenHandler resolved from the scope. Any other variant builds an
 * AuthService around the resolved AuthDataSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory5 implements Function2 {
    public final int variant;

    public ServiceFactory5(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;

        switch (i) {
            case 0:
                {
                    // getClass() only null-checks scope and parameters, throwing
                    // NullPointerException on null.
                    scope.getClass();
                    parameters.getClass();

                    // scope.get with a null qualifier and null parameters resolves the default
                    // ScreenHandler definition, so a missing binding fails at this call.
                    return new ForwardingFlow((ScreenHandler) scope.get(Reflection.getOrCreateKotlinClass(ScreenHandler.class), null, null));
                }
            default:
                {
                    scope.getClass();
                    parameters.getClass();

                    return new AuthService((AuthDataSource) scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
                }
        }
    }
}
