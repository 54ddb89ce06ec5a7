/*
 * Do-nothing span shared through INSTANCE. Every setter, every finish overload, reset and flush
 * ignores its arguments, and getDescription, getStatus and getParent return null. Both startChild
 * forms return the shared NoOpChildSpan, so callers never get null from them. isChildOf is always
 * false, while isFinished is always true.
 */
package unnamed;

import io.sentry.b0;
import io.sentry.protocol.t;

public final class NoOpSpan implements SentrySpan {

    public static final NoOpSpan INSTANCE = new NoOpSpan();

    @Override
    public void setExtra(Object value, String key) {}

    @Override
    public void setData(final String key, final Number value) {}

    @Override
    public void setMeasurement(String name, Long value, MeasurementUnit unit) {}

    /**
     * Always true, since no state is kept that could be finished later.
     */
    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public void setDescription(String description) {}

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public b0 getStatus() {
        return null;
    }

    @Override
    public void setStatus(b0 status) {}

    @Override
    public ChildSpan getParent() {
        return null;
    }

    @Override
    public void finish() {}

    @Override
    public void finish(b0 status, SpanContext timestamp) {}

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void reset() {}

    @Override
    public void flush() {}

    @Override
    public boolean isChildOf(SpanContext spanContext) {
        return false;
    }

    @Override
    public ChildSpan startChild(String operation, SpanContext timestamp, SpanOptions options) {
        return NoOpChildSpan.INSTANCE;
    }

    @Override
    public void finish(b0 status, boolean shouldIncludeEvent, SpanFinishOptions spanFinishOptions) {

    }

    @Override
    public io.sentry.z toTraceHeader() {
        // Builds a new header object from constant arguments on every call.
        return new io.sentry.z(io.sentry.protocol.t.b, io.sentry.a0.b, "op", null);
    }

    @Override
    public io.sentry.c0 getTraceContext2() {
        return new io.sentry.c0(io.sentry.protocol.t.b, "", null, null, null, null, null, null, null, null);
    }

    @Override
    public SpanContext getTransaction() {
        // Allocates a new EmptySpanContext on every call, as getBaggage also does, so two results
        // are never the same object.
        return new EmptySpanContext();
    }

    @Override
    public ChildSpan startChild(String operation, String description, SpanContext parentContext, SpanOptions options, Instrumenter instrumenter) {
        return NoOpChildSpan.INSTANCE;
    }

    @Override
    public t getTraceContext() {
        return t.b;
    }

    @Override
    public SpanContext getBaggage() {
        return new EmptySpanContext();
    }
}
