/*
 * Koin definition function that builds a ContentStateHolder around the ContentState resolved from
 * the scope; the parameters are used only for a null check.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactoryDefinition implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Scope $this$factory = (Scope) o;
        ParametersHolder it = (ParametersHolder) o2;
        $this$factory.getClass();
        it.getClass();
        return new ContentStateHolder((ContentState) $this$factory.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null));
    }
}
