/*
 * Koin definition serving two bindings chosen by id. Id 0 gives a LocalStorage backed by the
 * SharedPreferences named DEFAULT, and any other id gives a ProfileRepository over the scope's
 * PersonalApi.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class StorageFactory implements Function2 {
    public final int id;

    public StorageFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        int id = this.id;
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        switch (id) {
            case 0:
                // These getClass() calls make a null scope or null parameters throw before any
                // lookup.
                scope.getClass();
                parameters.getClass();
                // The named qualifier has to match the one the SharedPreferences was defined with,
                // or this lookup finds no definition.
                return new LocalStorage((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
            default:
                scope.getClass();
                parameters.getClass();
                return new ProfileRepository((PersonalApi) scope.get(Reflection.getOrCreateKotlinClass(PersonalApi.class), null, null));
        }
    }
}
