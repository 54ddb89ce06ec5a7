package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory3 implements Function2 {
    public final int type;

    public ViewModelFactory3(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        // A type of 0 builds a PopoverManager with no dependencies; any other value builds a
        // SettingsHolder that resolves AuthDataSource.
        switch (i) {
            case 0:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new PopoverManager();
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new SettingsHolder((AuthDataSource) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
