/*
 * Definition factory that takes a scope and parameters, with its behaviour selected by the kind
 * given at construction.
 */
package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Kind 0 creates ObjectApi from the resolved Retrofit; any other kind returns a new ScopeState
 * holding an empty string.
 */
public final class ScopeResolverFunction implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public ScopeResolverFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parameters) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Resolves Retrofit from the scope with no qualifier and no parameters, then
                // builds the API proxy from it; the parameters argument is not used here.
                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ObjectApi.class);
            default: {
                // This branch checks both arguments for null before building the state.
                scope.getClass();
                parameters.getClass();
                ScopeState scopeState = new ScopeState();
                scopeState.value = "";
                return scopeState;
            }
        }
    }
}
