/*
 * Contract for a source that collects RSSI measurements and reports values computed from them.
 */
package unnamed;

public interface ValueProvider4 {
    double calculateRssi();

    void addMeasurement(Integer rssi);

    int getIntValue();

    boolean noMeasurementsAvailable();
}
