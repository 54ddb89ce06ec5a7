/*
 * Lets a DeferredAction run where a Runnable is expected. Each run invokes it once and discards
 * its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {

    public final Function0 function;

    public FunctionRunnable(DeferredAction function) {
        this.function = function;
    }

    @Override
    public final void run() {
        function.invoke();
    }
}
