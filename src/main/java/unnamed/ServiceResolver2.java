package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class ServiceResolver2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Resolves the ComponentScope with no qualifier or parameters, then fetches Service from
        // it.
        return (Service) ((ComponentScope) ServiceLocator.resolve((Scope) obj, (ParametersHolder) obj2, ComponentScope.class, null, null)).get(Service.class);
    }
}
