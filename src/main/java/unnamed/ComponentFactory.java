/*
 * Koin definition lambda chosen by kind: 0 returns a new PlaceholderComponent, and every other
 * value returns a DelegateHolder around the AccountRepository taken from the scope. Calling
 * getClass on both arguments throws on null before anything is built.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ComponentFactory implements Function2 {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        switch (this.kind) {
            case 0: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                return new PlaceholderComponent();
            }
            default: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                // The repository is looked up by class, with no qualifier and no parameters. The
                // lookup fails if the scope cannot provide an AccountRepository.
                return new DelegateHolder((AccountRepository) definitionScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
        }
    }
}
