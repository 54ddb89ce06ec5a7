/*
 * Koin factory that fetches the scope's Retrofit instance and has it create a ProvincesApi
 * implementation, so each call yields a new proxy built on that Retrofit's settings.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class ScopedServiceLookup implements Function2<Scope, ParametersHolder, ProvincesApi> {
    @Override
    public final ProvincesApi invoke(final Scope scope, final ParametersHolder params) {
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ProvincesApi.class);
    }
}
