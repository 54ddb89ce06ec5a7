/*
 * Koin definition function whose kind chooses what it builds from the given Scope: kind 0 builds a
 * RemoteConfigFetcher from the scope's OkHttpClient, and any other kind builds an
 * AccountContentComponent from ContentState and AccountRepository. The ParametersHolder is
 * null-checked in both branches but never read.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

public final class ModuleFactory2 implements Function2 {
    public final int kind;

    public ModuleFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // get with a null qualifier and null parameters resolves the unqualified
                // definition for the class; any resolution failure propagates out of invoke.
                return new RemoteConfigFetcher((OkHttpClient) viewModelOwner.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new AccountContentComponent((ContentState) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null),
                        (AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
