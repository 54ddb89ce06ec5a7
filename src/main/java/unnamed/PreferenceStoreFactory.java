/*
 * Koin factory function that builds a RealityCheckPreferences from the scope, using the app
 * component and the shared preferences registered under the default preferences name.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferenceStoreFactory implements Function2 {
    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Both getClass calls fail fast with NullPointerException on a null scope or parameters
        // holder.
        scope.getClass();
        parameters.getClass();
        // The SharedPreferences lookup is qualified by the DEFAULT preferences type, so it selects
        // that specific registration, while the AppComponent lookup uses no qualifier; either
        // lookup throws from Koin when no matching definition exists.
        return new RealityCheckPreferences((AppComponent) scope.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
