/*
 * Koin factories selected by variant. Variant 0 builds a BannerRepository from CasinoApi and the
 * AppCoroutineScope qualified as IO, and any other value builds an AccountInteractor from
 * AccountRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceBinder implements Function2 {
    public final int variant;

    public ServiceBinder(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                // The StringValue("IO") qualifier picks the named AppCoroutineScope definition,
                // and scope.get throws when no matching definition exists.
                return new BannerRepository((CasinoApi) viewModelOwner.get(Reflection.getOrCreateKotlinClass(CasinoApi.class), null, null), (AppCoroutineScope) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null));
            default:
                Scope viewModelOwner2 = (Scope) obj;
                ParametersHolder contextHolder62 = (ParametersHolder) obj2;
                return new AccountInteractor((AccountRepository) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
