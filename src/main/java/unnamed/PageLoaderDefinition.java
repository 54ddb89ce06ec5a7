package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/**
 * Builds the PageLoader that AppModules' user module declares: checks both arguments for null and
 * returns a new IndexBoundsCheck.
 */
public final class PageLoaderDefinition implements Function2<Scope, ParametersHolder, PageLoader> {

    @Override
    public final PageLoader invoke(Scope viewModel2, ParametersHolder context) {

        viewModel2.getClass();
        context.getClass();

        return new IndexBoundsCheck();
    }
}
