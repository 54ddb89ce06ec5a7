/*
 * Adapts a no-argument function to Consumer. Each accepted Event runs the action, and the event
 * itself is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Consumer {
    public final Function0 action;

    public RunnableAdapter(Function0 action) {
        this.action = action;
    }

    @Override // unnamed.Consumer
    public final void accept(Event event) {
        this.action.invoke();
    }
}
