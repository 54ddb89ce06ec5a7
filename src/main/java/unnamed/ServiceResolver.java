/*
 * Koin definition that creates a Retrofit service proxy from the scope's Retrofit. Type 0 yields
 * BonusApi and any other value yields Interactor.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class ServiceResolver implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Chooses the API interface. Only 0 has its own case.
     */
    public final int serviceType;

    public ServiceResolver(int serviceType) {
        this.serviceType = serviceType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Scope scope, ParametersHolder params) {
        switch (this.serviceType) {
            case 0:
                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BonusApi.class);
            default:
                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(Interactor.class);
        }
    }
}
