package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Koin-style single definitions. Kind 0 builds CasinoWalletRepository; any other kind builds
 * PersonalDataReceiver.
 */
public final class CasinoDependencyFactory implements Function2 {

    public final int kind;

    public CasinoDependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0:
                Scope $this$single = (Scope) arg;
                ParametersHolder it = (ParametersHolder) arg2;
                $this$single.getClass();
                it.getClass();
                // The repository needs the casino API, CasinoDatabase and DelayTask, all resolved
                // from the same scope.
                return new CasinoWalletRepository((CasinoApi) $this$single.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null), (CasinoDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(CasinoDatabase.class), null, null), (DelayTask) $this$single.get(Reflection.getOrCreateKotlinClass(DelayTask.class), null, null));
            default:
                Scope $this$single2 = (Scope) arg;
                ParametersHolder it2 = (ParametersHolder) arg2;
                $this$single2.getClass();
                it2.getClass();
                // PersonalDataReceiver depends only on AuthDataSource.
                return new PersonalDataReceiver((AuthDataSource) $this$single2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
