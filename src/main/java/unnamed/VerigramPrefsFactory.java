/*
 * Koin factory that null-checks its arguments and constructs a new VerigramPrefs on each call,
 * from the scope's AppComponent and the SharedPreferences registered under the key that
 * ArgumentFactoryKt.enumToKey derives from PrefsQualifier.DEFAULT.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class VerigramPrefsFactory implements Function2 {

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope viewModel = (Scope) o1;
        ParametersHolder context = (ParametersHolder) o2;

        viewModel.getClass();
        context.getClass();

        return new VerigramPrefs(
                (AppComponent) viewModel.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null),
                (SharedPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), ArgumentFactoryKt.enumToKey(PrefsQualifier.DEFAULT), null)
        );
    }
}
