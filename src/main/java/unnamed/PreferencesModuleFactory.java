/*
 * Koin factory that builds a PreferencesStore from the scope's AppComponent and the
 * SharedPreferences registered under the qualifier named from PreferencesType.DEFAULT. The two
 * lookups run in that order, and either one fails if no matching definition exists.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferencesModuleFactory implements Function2 {
    @Override
    public final Object invoke(final Object scopeArg, final Object params) {

        final Scope scope = (Scope) scopeArg;

        return new PreferencesStore((AppComponent) scope.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
