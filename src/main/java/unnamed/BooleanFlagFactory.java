/*
 * Koin factory that null-checks its scope and parameters through getClass, then returns a new
 * BooleanFlag on every invocation.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class BooleanFlagFactory implements Function2 {

    @Override
    public final Object invoke(Object o2, Object o3) {
        Scope scope = (Scope) o2;
        ParametersHolder params = (ParametersHolder) o3;

        scope.getClass();
        params.getClass();

        return new BooleanFlag();
    }
}
