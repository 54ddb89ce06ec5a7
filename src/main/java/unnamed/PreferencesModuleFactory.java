package unnamed;

import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferencesModuleFactory implements Function2 {
    @Override
    public final Object invoke(final Object $this$factory, final Object params) {

        final Scope scope = (Scope) $this$factory;

        // The shared preferences must be the ones bound under the DEFAULT qualifier; an
        // unqualified lookup would ask for a different binding.
        return new PreferencesStore((AppComponent) scope.get(null, null, Reflection.getOrCreateKotlinClass(AppComponent.class)), (SharedPreferences) scope.get(null, QualifierFactory.fromEnum(PreferencesType.DEFAULT), Reflection.getOrCreateKotlinClass(SharedPreferences.class)));
    }
}
