/*
 * Transport contract: send events, look up events for a span, register and unregister listeners,
 * and close.
 */
package unnamed;

import java.util.List;

public interface EventTransport {
    List<Event> find(TracingSpan span);

    void send(io.sentry.x event);

    void register(TransportListener listener);

    void close();

    void unregister(TransportListener listener);
}
