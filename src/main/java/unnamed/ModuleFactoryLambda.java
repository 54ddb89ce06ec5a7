/*
 * Koin factory function choosing by kind: 0 builds LocationServiceChecker from the Android
 * context, and any other value builds BooleanLoader over an AuthDataSource resolved from the scope
 * by class.
 */
package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactoryLambda implements Function2 {
    /**
     * Fixed at construction; only 0 has its own branch.
     */
    public final int kind;

    public ModuleFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                // These calls only fail fast on null arguments; the parameters (params) are not
                // used otherwise.
                scope.getClass();
                params.getClass();
                return new LocationServiceChecker(ModuleExtKt.androidContext(scope));
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                // Same null checks as the first branch.
                scope2.getClass();
                params2.getClass();
                // Resolved with no qualifier and no parameters.
                return new BooleanLoader((AuthDataSource) scope2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
