/*
 * Koin definition that resolves the scope's Retrofit and returns the CasinoApi client Retrofit
 * builds from it; kind is stored but invoke never reads it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Kind 0 creates the CasinoApi client from the app's Retrofit.
 */
public final class CasinoApiDefinition implements Function2<Scope, ParametersHolder, CasinoApi> {
    public final int kind;

    public CasinoApiDefinition(int kind) {
        this.kind = kind;
    }

    @Override
    public final CasinoApi invoke(Scope scope, ParametersHolder parameters) {
        // Looks up Retrofit with no qualifier or parameters, then creates the client.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(CasinoApi.class);
    }
}
