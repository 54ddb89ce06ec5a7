package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds TransactionCategoryRepository and any other value builds RepositoryHolder. Both
 * get their dependencies resolved from the owner.
 */
public final class UseCaseFactory implements Function2 {
    public final int kind;

    public UseCaseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ViewModelOwner viewModelOwner = (ViewModelOwner) obj;
        ContextHolder6 contextHolder6 = (ContextHolder6) obj2;
        switch (i) {
            case 0:
                // The getClass calls throw on null arguments, so they serve as null checks.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new TransactionCategoryRepository((AccountRepository) viewModelOwner.resolve(null, null, Reflection.a(AccountRepository.class)), (DocumentPolicy) viewModelOwner.resolve(null, null, Reflection.a(DocumentPolicy.class)));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new RepositoryHolder((AccountRepository) viewModelOwner.resolve(null, null, Reflection.a(AccountRepository.class)));
        }
    }
}
