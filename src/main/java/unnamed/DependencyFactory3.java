/*
 * Koin definition that builds an event tracker from the Android context and the EventMapper found
 * in the same scope. The definition parameters are only null-checked.
 */
package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactory3 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        scope.getClass();
        params.getClass();
        // The mapper is resolved with no qualifier and no parameters.
        return new AppsFlyerEventTracker(ModuleExtKt.androidContext(scope), (EventMapper) scope.get(Reflection.getOrCreateKotlinClass(EventMapper.class), null, null));
    }
}
