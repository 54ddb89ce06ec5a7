/*
 * Koin definition that obtains Retrofit through ServiceLocator.resolve, passing the scope and
 * parameters on, and returns a RegistrationApi created from it.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import retrofit2.Retrofit;

public final class ProfileServiceFactory2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object parameters) {
        return ServiceLocator.resolve((Scope) scope, (ParametersHolder) parameters, Retrofit.class, null, null).create(RegistrationApi.class);
    }
}
