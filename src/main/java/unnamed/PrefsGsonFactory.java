/*
 * Koin-style factory that builds a SecuredPreferencesStore from the scope: it resolves
 * SharedPreferences under the SECURED name qualifier, then an unqualified Gson, and passes both to
 * the store's constructor.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PrefsGsonFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        // These getClass calls only force a NullPointerException when either argument is null;
        // parameters are otherwise unused.
        viewModelOwner.getClass();
        parameters.getClass();
        return new SecuredPreferencesStore((SharedPreferences) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.SECURED), null), (Gson) viewModelOwner.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
