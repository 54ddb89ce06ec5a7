/*
 * Builds one of two dependencies from a Koin scope, chosen by type. Type 0 yields a new EmptyImpl,
 * and any other value yields a WithdrawalDataSource over the scope's WithdrawalApi.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory3 implements Function2 {
    public final int type;

    public ServiceFactory3(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object resolve;
        Scope scope = (Scope) p0;
        ParametersHolder params = (ParametersHolder) p1;
        switch (this.type) {
            case 0:
                // getClass here only forces a NullPointerException on null arguments; neither
                // argument feeds the EmptyImpl.
                scope.getClass();
                params.getClass();
                resolve = new EmptyImpl();
                break;
            default:
                scope.getClass();
                params.getClass();
                // A new WithdrawalDataSource is made on each call; only the WithdrawalApi comes
                // from the scope.
                resolve = new WithdrawalDataSource((WithdrawalApi) scope.get(Reflection.getOrCreateKotlinClass(WithdrawalApi.class), null, null));
                break;
        }

        return resolve;
    }
}
