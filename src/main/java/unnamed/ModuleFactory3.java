/*
 * Koin definition factory that builds one of two objects from the scope, chosen by kind. Kind 0
 * resolves SyncRepository, CasinoDatabase, CasinoApi and AppComponent and builds a CasinoDataSync.
 * Any other kind builds an AuthStateHolder from AuthDataSource. The ParametersHolder is cast but
 * not read.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory3 implements Function2 {

    public final int kind;
    public ModuleFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Scope owner = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o2;
        switch (kind) {
            case 0:
                // Each dependency is looked up by its Kotlin class with no qualifier and no
                // parameters, so a missing definition stops the whole construction.
                SyncRepository syncRepository = (SyncRepository) owner.get(Reflection.getOrCreateKotlinClass(SyncRepository.class), null, null);
                CasinoDatabase database = (CasinoDatabase) owner.get(Reflection.getOrCreateKotlinClass(CasinoDatabase.class), null, null);
                CasinoApi casinoApi = (CasinoApi) owner.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null);
                return new CasinoDataSync(syncRepository, database, casinoApi, (AppComponent) owner.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null));

            default:
                return new AuthStateHolder(
                        (AuthDataSource) owner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null)
                );
        }
    }
}
