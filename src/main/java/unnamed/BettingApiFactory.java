/*
 * Koin definition that builds the BettingApi Retrofit client from the Retrofit instance the scope
 * holds.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Creates the BettingApi client from the app's Retrofit.
 */
public final class BettingApiFactory implements Function2<Scope, ParametersHolder, BettingApi> {
    @Override
    public final BettingApi invoke(Scope scope, ParametersHolder parameters) {
        // Retrofit is looked up by its Kotlin class with no qualifier and no parameters, and
        // create builds a new client proxy every time this runs.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BettingApi.class);
    }
}
