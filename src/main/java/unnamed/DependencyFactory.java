/*
 * Koin factory function that builds one WebsocketManager from eleven dependencies, each looked up
 * in the given scope by its Kotlin class.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a WebsocketManager by resolving each dependency from the scope by type.
 */
public final class DependencyFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        // These getClass calls throw NullPointerException when the scope or parameters are null;
        // neither is used after that.
        scope.getClass();
        params.getClass();
        // The argument order must match the WebsocketManager constructor. Only AppCoroutineScope
        // is looked up with a qualifier, StringValue("IO"); all the others are unqualified, so
        // each needs a matching unqualified definition in the scope, or Koin's get throws before
        // the manager is built.
        return new WebsocketManager((SocketSettings) scope.get(Reflection.getOrCreateKotlinClass(SocketSettings.class), null, null), (ContentState) scope.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null), (ValueHolder7) scope.get(Reflection.getOrCreateKotlinClass(ValueHolder7.class), null, null), (AppCoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null), (StatusReporter) scope.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (StringCallback) scope.get(Reflection.getOrCreateKotlinClass(StringCallback.class), null, null), (FlowController) scope.get(Reflection.getOrCreateKotlinClass(FlowController.class), null, null), (SocketLogger) scope.get(Reflection.getOrCreateKotlinClass(SocketLogger.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (LongCallback) scope.get(Reflection.getOrCreateKotlinClass(LongCallback.class), null, null));
    }
}
