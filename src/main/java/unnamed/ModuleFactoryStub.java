package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Factory that checks both arguments for null and returns a new IndexBoundsCheck.
 */
public final class ModuleFactoryStub implements Function2 {

    @Override
    public final Object invoke(Object o1, Object o2) {
        ViewModelOwner viewModel2  = (ViewModelOwner) o1;
        ContextHolder6 context = (ContextHolder6) o2;

        viewModel2.getClass();
        context.getClass();

        return new IndexBoundsCheck();
    }
}
