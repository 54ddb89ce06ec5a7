/*
 * Holds a Context, a LocationManager and a LocationState owned by each instance; the static field
 * can keep one provider for shared use.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationProvider {
    public static LocationProvider instance;
    public final LocationState state = new LocationState();
    public final Context context;
    public final LocationManager locationManager;

    public LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Mutable, unsynchronized record in which enabled starts false and lastUpdate starts at 0
     * until they are written.
     */
    public static final class LocationState {
        public boolean enabled;
        public long lastUpdate;
    }
}
