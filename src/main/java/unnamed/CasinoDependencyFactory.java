/*
 * Koin definition function whose kind picks what is built from the scope. Kind 0 builds a
 * CasinoWalletRepository from the resolved CasinoApi, CasinoDatabase and DelayTask. Any other kind
 * builds a PersonalDataReceiver from the resolved AuthDataSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CasinoDependencyFactory implements Function2 {

    public final int kind;

    public CasinoDependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) arg;
                ParametersHolder parameters = (ParametersHolder) arg2;
                // The getClass() calls only force a NullPointerException on a null scope or
                // parameter holder; the parameters are never read otherwise.
                scope.getClass();
                parameters.getClass();
                return new CasinoWalletRepository((CasinoApi) scope.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null), (CasinoDatabase) scope.get(Reflection.getOrCreateKotlinClass(CasinoDatabase.class), null, null), (DelayTask) scope.get(Reflection.getOrCreateKotlinClass(DelayTask.class), null, null));
            // Every kind other than 0, not only 1, lands here.
            default:
                Scope scope2 = (Scope) arg;
                ParametersHolder parameters2 = (ParametersHolder) arg2;
                scope2.getClass();
                parameters2.getClass();
                return new PersonalDataReceiver((AuthDataSource) scope2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
