/*
 * Koin factory that builds a PreferenceStorage backed by the SharedPreferences registered under
 * the DEFAULT qualifier.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferencesFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        // Null scope or parameters throw NullPointerException here; the parameters are not used
        // after that.
        viewModelOwner.getClass();
        contextHolder6.getClass();
        // The lookup is qualified, so an unqualified SharedPreferences definition does not satisfy
        // it, and Koin's get throws.
        return new PreferenceStorage((SharedPreferences) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
