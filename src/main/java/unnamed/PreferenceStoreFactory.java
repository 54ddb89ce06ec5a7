package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PreferenceStoreFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder = (ParametersHolder) obj2;
        // Both getClass calls fail fast with NullPointerException on a null owner or holder.
        viewModelOwner.getClass();
        contextHolder.getClass();
        // The SharedPreferences instance is the one bound under the DEFAULT qualifier;
        // AppComponent is resolved without a qualifier.
        return new RealityCheckPreferences((AppComponent) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null), (SharedPreferences) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null));
    }
}
