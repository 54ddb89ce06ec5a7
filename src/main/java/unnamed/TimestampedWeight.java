/*
 * Immutable pair of a long timestamp and a double weight, both set once in the constructor.
 */
package unnamed;

public final class TimestampedWeight {
    public final long timestamp;
    public final double weight;

    public TimestampedWeight(long timestamp, double weight) {
        this.timestamp = timestamp;
        this.weight = weight;
    }
}
