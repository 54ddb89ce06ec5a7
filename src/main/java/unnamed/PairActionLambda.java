/*
 * Wraps two zero-argument callbacks so that a call with a ViewStateHost and an int runs
 * PairActionRunner.run with both callbacks, the host and MortonCode.spreadBits(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function2 {
    public final Function0<Unit> first;
    public final Function0<Unit> second;

    public PairActionLambda(Function0<Unit> first, Function0<Unit> second, int flags) {
        super();
        this.first = first;
        this.second = second;
    }

    public final void invoke(ViewStateHost host, int n) {
        PairActionRunner.run(first, second, host, MortonCode.spreadBits(1));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxing p2 throws if it is null or not an Integer.
        this.invoke((ViewStateHost) p1, (int) ((Integer) p2));
        return Unit.INSTANCE;
    }
}
