package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class ScopedServiceLookup implements Function2 {
    @Override
    public final Object invoke(final Object $this$single, final Object params) {
        // Resolves the component scope first and then asks it for the provinces API.
        return (ProvincesApi) ((ComponentScope) ServiceLocator.resolve((Scope) $this$single, (DependencyParameters) params, ComponentScope.class, null, null)).get(ProvincesApi.class);
    }
}
