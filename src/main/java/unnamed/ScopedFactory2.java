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
                return new DepositPaymentMethodRepository((Repository) factory.get(null, null, Reflection.getOrCreateKotlinClass(Repository.class)), (BalanceSource) factory.get(null, null, Reflection.getOrCreateKotlinClass(BalanceSource.class)), (AccountRepository) factory.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)), (AmountFormatter) factory.get(null, null, Reflection.getOrCreateKotlinClass(AmountFormatter.class)));
            default:
                Scope single = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                single.getClass();
                it2.getClass();
                return new SettingsProvider((SettingsHolder) single.get(null, null, Reflection.getOrCreateKotlinClass(SettingsHolder.class)));
        }
    }
}
