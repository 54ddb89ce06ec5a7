/*
 * Koin definition that resolves the scope's Retrofit instance and creates the Service API
 * implementation from it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class ServiceResolver2 implements Function2<Scope, ParametersHolder, Service> {
    @Override
    public final Service invoke(Scope scope, ParametersHolder params) {
        // Retrofit.create builds a new proxy on each invocation, and the lookup throws when the
        // scope has no Retrofit definition.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(Service.class);
    }
}
