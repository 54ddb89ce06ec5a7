/*
 * A Koin factory function. Kind 0 builds a CategoryRepository2 from the CasinoApi and
 * CategoryStore resolved in the scope, and any other kind builds an ActionUseCase from
 * ActionRepository. Each dependency is resolved by class with no qualifier or parameters, and a
 * new object is built on every invoke.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactoryFunction implements Function2 {
    public final int kind;

    public ServiceFactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope scope = (Scope) p1;
        // The parameters (params) are cast, which fails fast on a wrong type, but never used.
        ParametersHolder params = (ParametersHolder) p2;
        switch (kind) {
            case 0:
                return new CategoryRepository2((CasinoApi) scope.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null),
                  (CategoryStore) scope.get(Reflection.getOrCreateKotlinClass(CategoryStore.class), null, null));
            default:
                return new ActionUseCase((ActionRepository) scope.get(Reflection.getOrCreateKotlinClass(ActionRepository.class), null, null));
        }
    }
}
