/*
 * Koin definition that resolves Retrofit from its scope, with no qualifier and no parameters, and
 * returns a WithdrawalApi implementation created from it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Function2<Scope, ParametersHolder, WithdrawalApi> {
    @Override // kotlin.jvm.functions.Function2
    public final WithdrawalApi invoke(Scope scope, ParametersHolder parameters) {
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(WithdrawalApi.class);
    }
}
