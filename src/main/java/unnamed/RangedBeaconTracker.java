/*
 * Accumulates RSSI samples for one ranged beacon between flushes and folds them into the latest
 * sample. addSample keeps the newest sample, the first and last RSSI values, a sample count, and
 * feeds valid readings into a lazily created filter. flushSample writes the filtered RSSI, the
 * count and the first and last values onto the latest sample, then resets the counters. addSample
 * must run at least once before flushSample, since the flush writes to the stored sample.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;

public final class RangedBeaconTracker
implements Serializable {
    public RssiSample sample;
    /**
     * Transient, so it is not serialized; after deserialization, getRssiFilter rebuilds it on
     * first use.
     */
    public transient ValueProvider4 rssiFilter;
    public long firstRssi;
    public long lastRssi;
    public int sampleCount;
    public long lastRssiTime;
    public boolean hasPendingRssi;

    public final void addSample(RssiSample rssiSample) {
        ++this.sampleCount;
        this.sample = rssiSample;
        // Zero means no first value yet, so a sample whose first value is itself 0 leaves this
        // unset until a later sample arrives.
        if (this.firstRssi == 0L) {
            this.firstRssi = rssiSample.firstRssiValue;
        }
        this.lastRssi = rssiSample.lastRssiValue;
        int rssi = rssiSample.rssi;
        Integer rssiValue = rssi;
        // A reading of 127 still counts toward sampleCount and lastRssi, but it is not fed to the
        // filter and does not set hasPendingRssi or lastRssiTime.
        if (rssi != 127) {
            this.hasPendingRssi = true;
            this.lastRssiTime = SystemClock.elapsedRealtime();
            this.getRssiFilter().addMeasurement(rssiValue);
        }
    }

    public final void flushSample() {
        if (!this.getRssiFilter().noMeasurementsAvailable()) {
            double d = this.getRssiFilter().calculateRssi();
            RssiSample rssiSample = this.sample;
            rssiSample.filteredRssi = d;
            // Distance is reset to null each time a new filtered value is written.
            rssiSample.distance = null;
            this.sample.filterIntValue = this.getRssiFilter().getIntValue();
        }
        RssiSample rssiSample = this.sample;
        rssiSample.sampleCount = this.sampleCount;
        rssiSample.firstRssiValue = this.firstRssi;
        rssiSample.lastRssiValue = this.lastRssi;
        // The counters restart after each flush; the filter itself is not reset here.
        this.sampleCount = 0;
        this.firstRssi = 0L;
        this.lastRssi = 0L;
    }

    public final ValueProvider4 getRssiFilter() {
        if (this.rssiFilter == null) {
            try {
                // Reflection calls the first public constructor with no arguments. On failure the
                // error is logged, the field stays null, and this method returns null.
                this.rssiFilter = (ValueProvider4)RssiFilterImpl.class.getConstructors()[0].newInstance((Object[])null);
            }
            catch (Exception exception) {
                AppLog.error("RangedBeacon", "Could not construct RssiFilterImplClass %s", RssiFilterImpl.class.getName());
            }
        }
        return this.rssiFilter;
    }
}
