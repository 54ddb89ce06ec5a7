package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallableAdapter implements Function0 {
    public final int mode;
    public final Object target;

    public CallableAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(DisclaimerAction.DismissAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The callable's result is returned as is; checked exceptions pass through
                // unwrapped.
                try {
                    return ((Callable) obj).call();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, letting a checked Throwable escape without a
        // throws clause.
        throw (T) thrown;
    }
}
