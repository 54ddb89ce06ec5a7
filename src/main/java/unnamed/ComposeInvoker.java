/*
 * Restart lambda for a form: each invocation casts the first argument to the composer and renders
 * the stored state and callback into it, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final Prediction state;
    public final Function1 callback;

    public ComposeInvoker(Prediction state, Function1 callback, int changedFlags) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o1, final Object changedFlags) {
        ViewStateHost composer = (ViewStateHost) o1;
        ((Integer) changedFlags).getClass();
        // The flags passed to render always come from the constant 1, whatever value invoke
        // receives.
        int n = MortonCode.spreadBits(1);
        ComposeFormUtils.render(state, callback, composer, n);
        return Unit.INSTANCE;
    }
}
