package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ViewModelOwner owner = (ViewModelOwner) obj;
        ContextHolder6 holder = (ContextHolder6) obj1;
        // The getClass calls throw NullPointerException on null arguments before any lookup.
        owner.getClass();
        holder.getClass();
        // Only SharedPreferences bound under the DEFAULT qualifier are wrapped.
        return new PreferencesStore((SharedPreferences) owner.get(null, ArgumentFactoryKt.enumToKey(Qualifier.DEFAULT), Reflection.a(SharedPreferences.class)));
    }
}
