/*
 * Forwards each received event to the stored EventDispatcher's listeners and returns Unit. A null
 * argument throws NullPointerException before dispatch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    public final EventDispatcher handler;

    @Override
    public final Object invoke(Object p1) {
        EventContainer.Event event = (EventContainer.Event) p1;
        event.getClass();
        handler.listeners.dispatch(event);
        return Unit.INSTANCE;
    }

    public EventForwarder(EventDispatcher handler) {
        this.handler = handler;
    }
}
