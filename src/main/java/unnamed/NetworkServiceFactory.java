/*
 * Koin definition lambda that builds one dependency per kind. Kind 0 makes a TokenProvider from
 * the scope's TokenSource and BaseDataStore. Any other kind makes an AccountApiClient over the
 * scope's AccountRepository. Each dependency is resolved by class alone with no qualifier, and the
 * parameters are only null-checked.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class NetworkServiceFactory implements Function2 {

    public final int kind;

    public NetworkServiceFactory(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object repository;
        switch (kind) {
            case 0:
                Scope scope = (Scope) p0;
                ParametersHolder parametersHolder = (ParametersHolder) p1;
                scope.getClass();
                parametersHolder.getClass();
                repository = new TokenProvider(
                        (TokenSource) scope.get(Reflection.getOrCreateKotlinClass(TokenSource.class), null, null),
                        (BaseDataStore) scope.get(Reflection.getOrCreateKotlinClass(BaseDataStore.class), null, null)
                );
                break;
            default:
                scope = (Scope) p0;
                parametersHolder = (ParametersHolder) p1;
                scope.getClass();
                parametersHolder.getClass();
                repository = new AccountApiClient((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
        return repository;
    }
}
