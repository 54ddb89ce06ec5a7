/*
 * Wraps either a Function1 or a Callable as a Kotlin Function0. Mode 0 sends
 * DisclaimerAction.DismissAction.INSTANCE to the Function1 and returns Unit, and any other mode
 * returns the Callable's result.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallableAdapter implements Function0 {
    public final int mode;
    public final Object target;

    public CallableAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(DisclaimerAction.DismissAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                try {
                    return ((Callable) this.target).call();
                } catch (Throwable thrown) {
                    // rethrow always throws, so this throw never runs; it only lets the compiler
                    // accept a catch branch with no return, while checked exceptions escape
                    // unwrapped.
                    throw rethrow(thrown);
                }
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
