/*
 * Koin definition lambda with two variants chosen at construction. Variant 0 builds a new
 * FlowHolder with no dependencies. Any other variant builds a GameViewModel from an
 * AccountRepository and a SessionRepository resolved from the given scope. Both branches
 * null-check the scope and parameters but read nothing from the parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory6 implements Function2 {
    public final int variant;

    public ServiceFactory6(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                Scope owner = (Scope) scope;
                ParametersHolder holder = (ParametersHolder) parameters;
                owner.getClass();
                holder.getClass();
                return new FlowHolder();
            default:
                Scope owner2 = (Scope) scope;
                ParametersHolder holder2 = (ParametersHolder) parameters;
                owner2.getClass();
                holder2.getClass();
                // Each get resolves by Kotlin class with no qualifier and no parameters, so a
                // missing definition for either repository fails here, when the view model is
                // created.
                return new GameViewModel(
                        (AccountRepository) owner2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                        (SessionRepository) owner2.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null));
        }
    }
}
