/*
 * A Koin factory lambda whose type chooses what it builds: 0 builds a TransactionHistoryFetcher
 * from the scope's HistoryRepository, and any other value builds an AuthStateHolder from its
 * AuthDataSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory4 implements Function2 {

    public final int type;

    public ProviderFactory4(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Scope viewModel = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // Both arguments are null-checked through getClass, but the parameters are not
                // read. The dependency is resolved with no qualifier and no parameters.
                viewModel.getClass();
                it.getClass();
                return new TransactionHistoryFetcher((HistoryRepository) viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null));
            default:
                Scope viewModel2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                viewModel2.getClass();
                it2.getClass();
                return new AuthStateHolder((AuthDataSource) viewModel2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
