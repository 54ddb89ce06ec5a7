/*
 * Span contract adding trace context, name, parent lookup, finishing with a status and closing.
 */
package unnamed;

public interface TracingSpan extends SpanBase {
    io.sentry.protocol.t getTraceContext();

    String getName();

    void finish(io.sentry.b0 status, boolean z, CaptureHint hint);

    SpanBase getParent();

    void close();
}
