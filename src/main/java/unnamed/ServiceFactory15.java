/*
 * Koin definition lambda chosen by kind: 0 builds a RetryButtonViewModel from five scope
 * dependencies, and every other value builds a StateWrapper around the scope's LocaleRepository.
 * Calling getClass on both arguments throws on null first.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory15 implements Function2 {
    public final int kind;

    public ServiceFactory15(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // kind is fixed at construction, so one instance always yields the same type, and every
        // value other than 0 reaches default.
        switch (this.kind) {
            case 0: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                // Each dependency is resolved by class alone, with no qualifier and no parameters.
                // The first one the scope cannot provide makes the call fail before the view model
                // exists.
                return new RetryButtonViewModel((ApiClient) definitionScope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (LayoutModifierHolder) definitionScope.get(Reflection.getOrCreateKotlinClass(LayoutModifierHolder.class), null, null), (AnalyticsTracker4) definitionScope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker4.class), null, null), (NotificationService) definitionScope.get(Reflection.getOrCreateKotlinClass(NotificationService.class), null, null), (SourceHolder4) definitionScope.get(Reflection.getOrCreateKotlinClass(SourceHolder4.class), null, null));
            }
            default: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                return new StateWrapper((LocaleRepository) definitionScope.get(Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, null));
            }
        }
    }
}
