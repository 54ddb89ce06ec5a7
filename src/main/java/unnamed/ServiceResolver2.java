package unnamed;

import kotlin.jvm.functions.Function2;

public final class ServiceResolver2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Resolves the ComponentScope with no qualifier or parameters, then fetches Service from
        // it.
        return (Service) ((ComponentScope) ServiceLocator.resolve((ViewModelOwner) obj, (ContextHolder6) obj2, ComponentScope.class, null, null)).get(Service.class);
    }
}
