/*
 * Koin factory function that chooses its product by the type given at construction. Type 0 builds
 * a PopoverManager with no dependencies, and any other value builds a SettingsHolder around the
 * AuthDataSource resolved from the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory3 implements Function2 {
    public final int type;

    public ViewModelFactory3(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        switch (this.type) {
            case 0:
                // The scope and parameters are null-checked but not otherwise used for
                // PopoverManager.
                scope.getClass();
                params.getClass();
                return new PopoverManager();
            default:
                scope.getClass();
                params.getClass();
                // Resolves the unqualified AuthDataSource from the scope, and throws if none is
                // registered.
                return new SettingsHolder((AuthDataSource) scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
