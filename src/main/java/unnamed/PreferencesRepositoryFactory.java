/*
 * Koin definition that builds a PreferencesRepository from the scope's AppComponent and the
 * SharedPreferences registered under the DEFAULT qualifier.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferencesRepositoryFactory implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        // These getClass() calls make a null scope or null parameters throw before any lookup is
        // tried.
        scope.getClass();
        parameters.getClass();
        return new PreferencesRepository((AppComponent) scope.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
