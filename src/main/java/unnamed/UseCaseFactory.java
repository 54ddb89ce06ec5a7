/*
 * Koin factory function chosen by kind: kind 0 builds a TransactionCategoryRepository from an
 * AccountRepository and a DocumentPolicy, and any other kind builds a RepositoryHolder from an
 * AccountRepository. Both arguments are only checked for null.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class UseCaseFactory implements Function2 {
    public final int kind;

    public UseCaseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // Both dependencies are resolved from the same scope on every call, and a new
                // repository is returned each time.
                return new TransactionCategoryRepository((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (DocumentPolicy) viewModelOwner.get(Reflection.getOrCreateKotlinClass(DocumentPolicy.class), null, null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new RepositoryHolder((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
