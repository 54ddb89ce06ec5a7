/*
 * Timestamp pairing a wall-clock Date with a System.nanoTime reading, both taken by the
 * no-argument constructor. Against another WallClockTimestamp, ordering compares the dates first
 * and breaks ties on the nanosecond readings. Differences also use those readings. Other
 * SpanContext types fall back to the base class.
 */
package unnamed;

import java.util.Date;

public final class WallClockTimestamp extends SpanContext {
    public final Date date;
    public final long nanos;

    public WallClockTimestamp(Date date, long j) {
        this.date = date;
        this.nanos = j;
    }

    @Override
    public final long epochNanos() {
        // Millisecond precision only; e.g. getTime() 1500 gives 1,500,000,000 ns.
        return this.date.getTime() * 1000000;
    }

    @Override
    public final long differenceNanos(SpanContext spanContext) {
        if (spanContext instanceof WallClockTimestamp) {
            return this.nanos - ((WallClockTimestamp) spanContext).nanos;
        }
        return super.differenceNanos(spanContext);
    }

    @Override
    public final int compareTo(SpanContext spanContext) {
        if (spanContext instanceof WallClockTimestamp) {
            WallClockTimestamp wallClockTimestamp = (WallClockTimestamp) spanContext;
            long time = this.date.getTime();
            long time2 = wallClockTimestamp.date.getTime();
            return time == time2 ? Long.valueOf(this.nanos).compareTo(Long.valueOf(wallClockTimestamp.nanos)) : Long.valueOf(time).compareTo(Long.valueOf(time2));
        }
        return super.compareTo(spanContext);
    }

    @Override
    public final long durationSince(SpanContext spanContext) {
        if (spanContext == null || !(spanContext instanceof WallClockTimestamp)) {
            return super.durationSince(spanContext);
        }
        WallClockTimestamp wallClockTimestamp = (WallClockTimestamp) spanContext;
        long j = wallClockTimestamp.nanos;
        if (compareTo(spanContext) < 0) {
            // When this is earlier, the result adds the other reading's lead to this epoch time;
            // e.g. nanos 100 against 300 adds 200.
            return epochNanos() + (j - this.nanos);
        }
        // Otherwise it starts from the other's epoch time and adds this reading's lead over it.
        return wallClockTimestamp.epochNanos() + (this.nanos - j);
    }

    public WallClockTimestamp() {
        this(Clock.now(), System.nanoTime());
    }
}
