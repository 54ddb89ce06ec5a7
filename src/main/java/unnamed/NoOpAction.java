/*
 * Zero-argument callback that performs no action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        final int n = LobbyActivityBase.defaultIndex;
        return Unit.INSTANCE;
    }
}
