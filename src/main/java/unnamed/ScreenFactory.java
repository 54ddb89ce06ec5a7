/*
 * Factory body choosing by kind: 0 gives a new DefaultScreenModel, and any other kind gives a
 * RepositoryHolder5 wrapping the scope's unqualified AccountRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScreenFactory implements Function2 {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // Built without reading the scope or the parameters.
                return new DefaultScreenModel();
            default:
                return new RepositoryHolder5((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
