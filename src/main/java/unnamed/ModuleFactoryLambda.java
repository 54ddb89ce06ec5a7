package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactoryLambda implements Function2 {
    /**
     * 0 builds a LocationServiceChecker from the context; any other value builds a BooleanLoader.
     */
    public final int kind;

    public ModuleFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // These calls only fail fast on null arguments; the holder is not used otherwise.
                factory.getClass();
                it.getClass();
                return new LocationServiceChecker(ModuleExtKt.androidContext(factory));
            default:
                Scope factory2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                factory2.getClass();
                it2.getClass();
                return new BooleanLoader((AuthDataSource) factory2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
