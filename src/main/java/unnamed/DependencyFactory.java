package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a WebsocketManager by resolving each dependency from the owner by type.
 */
public final class DependencyFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        // Both arguments must be non-null; these calls throw on null before anything is resolved.
        viewModelOwner.getClass();
        contextHolder6.getClass();
        // The coroutine scope is resolved under the "IO" qualifier; all other dependencies are
        // unqualified, so order must match the constructor.
        return new WebsocketManager((SocketSettings) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SocketSettings.class), null, null), (ContentState) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null), (ValueHolder7) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ValueHolder7.class), null, null), (AppCoroutineScope) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null), (StatusReporter) viewModelOwner.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null), (AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (StringCallback) viewModelOwner.get(Reflection.getOrCreateKotlinClass(StringCallback.class), null, null), (FlowController) viewModelOwner.get(Reflection.getOrCreateKotlinClass(FlowController.class), null, null), (SocketLogger) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SocketLogger.class), null, null), (EventDispatcher) viewModelOwner.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (LongCallback) viewModelOwner.get(Reflection.getOrCreateKotlinClass(LongCallback.class), null, null));
    }
}
