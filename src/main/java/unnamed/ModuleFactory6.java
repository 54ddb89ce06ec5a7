package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory6 implements Function2 {
    public final int kind;

    public ModuleFactory6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Scope scope = (Scope)object;
        ParametersHolder parameters = (ParametersHolder)object2;
        // Kind 0 builds MutableStateHolder2. Any other kind builds RegisterResultMapper with the
        // DelayScheduler taken from the scope.
        switch (kind) {
            case 0: {
                // The getClass calls act as null checks: a null scope or parameters throws
                // NullPointerException.
                scope.getClass();
                parameters.getClass();
                return new MutableStateHolder2();
            }
            default: {
                scope.getClass();
                parameters.getClass();
                return new RegisterResultMapper((DelayScheduler)scope.get(Reflection.getOrCreateKotlinClass(DelayScheduler.class), null, null));
            }
        }
    }
}
