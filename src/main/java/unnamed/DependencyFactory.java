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
        return new WebsocketManager((SocketSettings) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(SocketSettings.class)), (ContentState) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ContentState.class)), (ValueHolder7) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ValueHolder7.class)), (AppCoroutineScope) viewModelOwner.get(null, new StringValue("IO"), Reflection.getOrCreateKotlinClass(AppCoroutineScope.class)), (StatusReporter) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(StatusReporter.class)), (AccountRepository) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)), (StringCallback) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(StringCallback.class)), (FlowController) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(FlowController.class)), (SocketLogger) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(SocketLogger.class)), (EventDispatcher) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(EventDispatcher.class)), (LongCallback) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(LongCallback.class)));
    }
}
