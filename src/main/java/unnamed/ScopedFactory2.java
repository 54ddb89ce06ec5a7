/*
 * A Koin factory lambda switched on type: 0 builds a DepositPaymentMethodRepository from four
 * dependencies resolved from the scope, and any other value builds a SettingsProvider from the
 * scope's SettingsHolder.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScopedFactory2 implements Function2 {

    public final int type;

    public ScopedFactory2(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                // Both arguments are null-checked through getClass, but the parameters are not
                // read.
                scope.getClass();
                params.getClass();
                // Dependencies are fetched in constructor order: Repository, BalanceSource,
                // AccountRepository, then AmountFormatter, each with no qualifier or parameters. A
                // missing Koin definition for any of them fails the whole construction.
                return new DepositPaymentMethodRepository((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (BalanceSource) scope.get(Reflection.getOrCreateKotlinClass(BalanceSource.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AmountFormatter) scope.get(Reflection.getOrCreateKotlinClass(AmountFormatter.class), null, null));
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                scope2.getClass();
                params2.getClass();
                return new SettingsProvider((SettingsHolder) scope2.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null));
        }
    }
}
