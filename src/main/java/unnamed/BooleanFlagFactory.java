package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/**
 * Factory that checks both arguments for null and returns a new BooleanFlag.
 */
public final class BooleanFlagFactory implements Function2 {

    @Override
    public final Object invoke(Object o2, Object o3) {
        Scope viewModel = (Scope) o2;
        ParametersHolder context = (ParametersHolder) o3;

        viewModel.getClass();
        context.getClass();

        return new BooleanFlag();
    }
}
