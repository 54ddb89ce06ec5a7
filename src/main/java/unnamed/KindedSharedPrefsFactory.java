/*
 * Koin definition factory whose kind picks what it builds from the scope. Kind 0 builds a license
 * storage object over the SharedPreferences registered under the SECURED qualifier. Any other kind
 * builds a PushHandlerClient around the scope's PushHandler. The parameters holder is only
 * null-checked.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class KindedSharedPrefsFactory implements Function2 {
    public final int kind;

    public KindedSharedPrefsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Scope viewModelOwner = (Scope) p1;
        ParametersHolder contextHolder6 = (ParametersHolder) p2;
        switch (kind) {
            case 0:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // Resolution goes through Scope.get, so the named preferences must be declared in
                // the Koin graph or the lookup fails.
                return new GeoComplyLicenseStorage((SharedPreferences) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.SECURED), null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new PushHandlerClient((PushHandler) viewModelOwner.get(Reflection.getOrCreateKotlinClass(PushHandler.class), null, null));
        }
    }
}
