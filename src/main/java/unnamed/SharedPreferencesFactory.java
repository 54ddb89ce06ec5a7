/*
 * Koin factory that looks up the SharedPreferences bound under the qualifier named
 * PreferencesType.DEFAULT in the given scope and wraps it in a new PreferencesStore.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Scope owner = (Scope) obj;
        ParametersHolder holder = (ParametersHolder) obj1;
        // getClass() on both arguments makes null input fail with NullPointerException before the
        // lookup.
        owner.getClass();
        holder.getClass();
        return new PreferencesStore((SharedPreferences) owner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
