package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that keeps an action scope and two styled texts, and on each invocation lays them
 * out through ActionTextLayout.render with the composer it is given.
 */
public final class CompositionInvoker2 implements Function2 {
    public final ActionScope state;
    public final StyledText first;
    public final StyledText second;

    public CompositionInvoker2(ActionScope state, StyledText first, StyledText second, int changedFlags) {
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o1, final Object changedFlags) {
        ViewStateHost composer = (ViewStateHost) o1;
        ((Integer) changedFlags).getClass();
        // Flags for render always derive from the constant 1; the incoming Integer is only
        // null-checked.
        int n = MortonCode.spreadBits(1);
        ActionTextLayout.render(state, first, second, composer, n);
        return Unit.INSTANCE;
    }
}
