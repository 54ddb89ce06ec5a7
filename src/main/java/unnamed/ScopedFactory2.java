package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScopedFactory2 implements Function2 {

    public final int type;

    public ScopedFactory2(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                factory.getClass();
                it.getClass();
                return new DepositPaymentMethodRepository((Repository) factory.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (BalanceSource) factory.get(Reflection.getOrCreateKotlinClass(BalanceSource.class), null, null), (AccountRepository) factory.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AmountFormatter) factory.get(Reflection.getOrCreateKotlinClass(AmountFormatter.class), null, null));
            default:
                Scope single = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                single.getClass();
                it2.getClass();
                return new SettingsProvider((SettingsHolder) single.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null));
        }
    }
}
