/*
 * Calls retry() on the host's view model on each invoke. The view model is fetched when the action
 * runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction3 implements Function0 {
    public final RetryHost host;

    public RetryAction3(RetryHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        this.host.getViewModel().retry();
        return Unit.INSTANCE;
    }
}
