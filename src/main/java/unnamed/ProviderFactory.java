/*
 * Koin-style factory whose kind picks one of two repositories to build from the scope. Kind 0
 * builds PreferencesRepository from AppComponent, the DEFAULT-named SharedPreferences and Gson;
 * every other kind builds PushRepository from a PushHandler.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory implements Function2 {
    /**
     * Only 0 selects the preferences branch; any other value, such as 1 or -1, selects the push
     * branch.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // getClass here only throws on a null scope or holder; the parameters are never
                // read.
                viewModelOwner.getClass();
                parameters.getClass();
                // The DEFAULT qualifier selects a different SharedPreferences than the SECURED one
                // used by PrefsGsonFactory; dependencies are resolved in argument order.
                return new PreferencesRepository((AppComponent) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null), (SharedPreferences) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null), (Gson) viewModelOwner.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
            default:
                viewModelOwner.getClass();
                parameters.getClass();
                // The push branch resolves only a PushHandler, with no qualifier.
                return new PushRepository((PushHandler) viewModelOwner.get(Reflection.getOrCreateKotlinClass(PushHandler.class), null, null));
        }
    }
}
