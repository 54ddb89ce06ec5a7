package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/**
 * Factory that checks both arguments for null and returns a new IndexBoundsCheck.
 */
public final class ModuleFactoryStub implements Function2 {

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope viewModel2  = (Scope) o1;
        ParametersHolder context = (ParametersHolder) o2;

        viewModel2.getClass();
        context.getClass();

        return new IndexBoundsCheck();
    }
}
