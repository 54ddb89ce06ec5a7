/*
 * Forwards an error callback: the first argument is logged at FINE level and emitted again as the
 * only argument of an "error" event.
 */
package unnamed;

import java.util.logging.Level;

public final class EventErrorListener implements EventEmitterApi.CallHandler {
    public final EventEmitter emitter;

    public EventErrorListener(EventEmitter eventEmitter) {
        this.emitter = eventEmitter;
    }

    @Override
    public final void call(Object... args) {
        Object[] eventArgs = new Object[1];
        // Needs at least one argument, and it must be an Exception; otherwise the array access or
        // the cast throws.
        Exception error = (Exception) args[0];
        eventArgs[0] = error;
        EventEmitter.logger.log(Level.FINE, "error", error);
        this.emitter.emit("error", eventArgs);
    }
}
