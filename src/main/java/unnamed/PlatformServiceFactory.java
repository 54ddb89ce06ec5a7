/*
 * Koin definition that resolves the app's Retrofit from the scope and has it create the
 * PlatformApi implementation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Creates the PlatformApi client from the app's Retrofit (the network module uses kind 0).
 */
public final class PlatformServiceFactory implements Function2<Scope, ParametersHolder, PlatformApi> {
    /**
     * Stored by the constructor; invoke builds the same client whatever its value.
     */
    public final int kind;

    public PlatformServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final PlatformApi invoke(Scope scope, ParametersHolder parameters) {
        // Looks up the unqualified Retrofit by class and asks it to create a PlatformApi proxy on
        // each call.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(PlatformApi.class);
    }
}
