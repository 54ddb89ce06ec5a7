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
        // Kind 0 builds RetryButtonViewModel; every other kind builds StateWrapper.
        switch (this.kind) {
            case 0: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                // The five dependencies are resolved by type and must stay in constructor order.
                return new RetryButtonViewModel((ApiClient) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(ApiClient.class)), (LayoutModifierHolder) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(LayoutModifierHolder.class)), (AnalyticsTracker4) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker4.class)), (NotificationService) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(NotificationService.class)), (SourceHolder4) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(SourceHolder4.class)));
            }
            default: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                return new StateWrapper((LocaleRepository) definitionScope.get(null, null, Reflection.getOrCreateKotlinClass(LocaleRepository.class)));
            }
        }
    }
}
