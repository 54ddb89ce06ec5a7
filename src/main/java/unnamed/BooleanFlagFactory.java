package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Factory that checks both arguments for null and returns a new BooleanFlag.
 */
public final class BooleanFlagFactory implements Function2 {

    @Override
    public final Object invoke(Object o2, Object o3) {
        ViewModelOwner viewModel = (ViewModelOwner) o2;
        ContextHolder6 context = (ContextHolder6) o3;

        viewModel.getClass();
        context.getClass();

        return new BooleanFlag();
    }
}
