/*
 * Koin-style factory whose kind chooses between two lookups. Kind 0 builds a
 * SharedPreferencesLoader over the scope, runs it through CoroutineLauncher.runBlocking with the
 * empty coroutine context, and casts the result to SharedPreferences. Every other kind resolves a
 * ComponentScope through ServiceLocator and asks it for an AddressCompleteService.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SwitchingProviderFactory implements Function2 {
    public final int kind;

    public SwitchingProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                viewModelOwner.getClass();
                parameters.getClass();
                // The second loader argument is always null here.
                SharedPreferencesLoader loader = new SharedPreferencesLoader(viewModelOwner, null);
                // A result that is not SharedPreferences throws ClassCastException at the cast.
                return (SharedPreferences) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
            default:
                // Unlike the first branch, this path has no getClass null checks; the scope and
                // parameters go straight to ServiceLocator.resolve with two null extras.
                return (AddressCompleteService) ServiceLocator.resolve(viewModelOwner, parameters, ComponentScope.class, null, null).getService(AddressCompleteService.class);
        }
    }
}
