/*
 * A Koin factory function that resolves each constructor argument from the given scope by Kotlin
 * class, with no qualifier and no parameters.
 */
package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds one of two objects, chosen by the constructor integer: 0 builds the LimitHistoryViewModel,
 * and any other value builds the DataSourceHolder.
 */
public final class ServiceFactory9 implements Function2 {
    public final int kind;

    public ServiceFactory9(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument, the parameters holder, is not read in either branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) obj;
                // The five dependencies are fetched in argument order, and any missing definition
                // fails in the scope lookup before the view model is built.
                return new LimitHistoryViewModel((LoginWithStoredPassword) scope.get(Reflection.getOrCreateKotlinClass(LoginWithStoredPassword.class), null, null), (EventSink2) scope.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null), (ResponsibleGamingDefaults) scope.get(Reflection.getOrCreateKotlinClass(ResponsibleGamingDefaults.class), null, null), (StatusReporter) scope.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null), (StateFlowFactory) scope.get(Reflection.getOrCreateKotlinClass(StateFlowFactory.class), null, null));
            default:
                Scope scope2 = (Scope) obj;
                // Every kind other than 0, negatives included, lands here and needs only the
                // AccountRepository.
                return new DataSourceHolder((AccountRepository) scope2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
