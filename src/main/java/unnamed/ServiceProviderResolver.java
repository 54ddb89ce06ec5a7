/*
 * Definition factory that resolves the AppComponent from the scope, takes its dispatcher and
 * returns a new DefaultEventHandler built on it.
 */
package unnamed;

import org.koin.core.scope.Scope;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceProviderResolver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        scope.getClass();
        parameters.getClass();
        AppComponent appComponent = (AppComponent) scope.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        appComponent.getClass();
        Dispatcher dispatcher = appComponent.getDispatcher();
        // A null dispatcher throws NullPointerException here instead of reaching the handler.
        return new DefaultEventHandler(Objects.requireNonNull(dispatcher));
    }
}
