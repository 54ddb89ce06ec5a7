/*
 * Koin factory that gets the AppComponent from the scope, takes its Dispatcher and wraps it in a
 * DispatcherProvider. The parameters holder is not used, and a null dispatcher makes
 * Objects.requireNonNull throw NullPointerException.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceProviderLambda implements Function2 {
    public ServiceProviderLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        Dispatcher dispatcher = ((AppComponent) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null)).getDispatcher();
        return new DispatcherProvider(Objects.requireNonNull(dispatcher));
    }
}
