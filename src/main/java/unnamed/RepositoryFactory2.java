/*
 * Koin definition lambda in which the index given at construction picks the holder each invoke
 * builds. Index 0 wraps the Android context from the scope in AppContextHolder. Index 1 builds
 * ControllerHolder from DepositDataSource. Any other index builds ValueHolder16 from
 * AccountRepository. The call parameters are only null-checked and never read.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class RepositoryFactory2 implements Function2 {

    public final int index;

    public RepositoryFactory2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope viewModelOwner = (Scope) o;
        ParametersHolder contextHolder6 = (ParametersHolder) o1;

        switch (index) {
            case 0: {
                // The getClass calls throw NullPointerException on a null scope or parameter
                // holder before any resolution.
                viewModelOwner.getClass();
                contextHolder6.getClass();

                return new AppContextHolder(AndroidKoinExtensions.getContext(viewModelOwner));
            }
            case 1: {
                viewModelOwner.getClass();
                contextHolder6.getClass();

                return new ControllerHolder((DepositDataSource) viewModelOwner.get(Reflection.getOrCreateKotlinClass(DepositDataSource.class), null, null));
            }
            // Covers 2 and every other index besides 0 and 1; each dependency is looked up by
            // class without a qualifier.
            default: {
                viewModelOwner.getClass();
                contextHolder6.getClass();

                return new ValueHolder16((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
        }
    }

}
