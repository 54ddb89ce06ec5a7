/*
 * Koin factory function chosen by kind: kind 0 builds the KBA questions view model from a
 * KbaRepository and a SettingsHolder2 resolved in the scope. Any other kind builds a ConfigService
 * from a ConfigStore.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory7 implements Function2 {
    public final int kind;

    public ModuleFactory7(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // The getClass calls only check both arguments for null; the parameters holder is
                // otherwise unused.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // Each dependency is resolved by Kotlin class with no qualifier and no parameters,
                // and a new view model is returned on every call.
                return new com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel((KbaRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(KbaRepository.class), null, null), (SettingsHolder2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SettingsHolder2.class), null, null));
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new ConfigService((ConfigStore) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ConfigStore.class), null, null));
        }
    }
}
