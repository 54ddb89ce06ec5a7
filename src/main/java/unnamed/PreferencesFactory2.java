/*
 * Koin factory that builds a PreferencesDataSource from the SharedPreferences bound under the
 * DEFAULT PreferencesType name.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferencesFactory2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope factoryRegistry = (Scope) obj;
        ParametersHolder paramHolder = (ParametersHolder) obj2;
        // A null scope or parameters argument fails here with a NullPointerException, before any
        // lookup.
        factoryRegistry.getClass();
        paramHolder.getClass();

        return new PreferencesDataSource((SharedPreferences) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
