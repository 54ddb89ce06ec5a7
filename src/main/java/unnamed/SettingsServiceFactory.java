/*
 * Koin definition lambda that builds one settings object per kind. Kind 0 makes a PreferencesStore
 * from the scope's AppComponent and SharedPreferences. Any other kind makes a
 * DisableAccountHandler over the scope's DisableAccountService.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SettingsServiceFactory implements Function2 {

    public final int kind;

    public SettingsServiceFactory(final int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) p0;
                ParametersHolder parameters = (ParametersHolder) p1;
                scope.getClass();
                parameters.getClass();
                // The SharedPreferences lookup is qualified with named(PreferencesType.DEFAULT),
                // so only the definition registered under that qualifier is resolved. AppComponent
                // is resolved by class alone.
                return new PreferencesStore((AppComponent) scope.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
            }
            default: {
                Scope scope = (Scope) p0;
                ParametersHolder parameters = (ParametersHolder) p1;
                scope.getClass();
                parameters.getClass();
                return new DisableAccountHandler((DisableAccountService) scope.get(Reflection.getOrCreateKotlinClass(DisableAccountService.class), null, null));
            }
        }
    }
}
