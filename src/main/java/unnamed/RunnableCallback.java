/*
 * Consumer that ignores the event's content and runs the stored callback. A null event throws
 * before the callback runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableCallback implements Consumer {
    public final Function0 callback;

    public RunnableCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Event event) {
        event.getClass();
        this.callback.invoke();
    }
}
