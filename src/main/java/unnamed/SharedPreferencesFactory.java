package unnamed;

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
        // The getClass calls throw NullPointerException on null arguments before any lookup.
        owner.getClass();
        holder.getClass();
        // Only SharedPreferences bound under the DEFAULT qualifier are wrapped.
        return new PreferencesStore((SharedPreferences) owner.get(null, ArgumentFactoryKt.enumToKey(Qualifier.DEFAULT), Reflection.getOrCreateKotlinClass(SharedPreferences.class)));
    }
}
