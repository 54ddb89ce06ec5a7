/*
 * Stand-in for the push SDK (not served): its beacon monitor, as the copied PushConnector and
 * GeofenceManager call it. It holds the context it is given and monitors nothing.
 */
package ie.imobile.extremepush.beacons;

import android.content.Context;

public class BeaconLocationReceiver {
    private static final BeaconLocationReceiver INSTANCE = new BeaconLocationReceiver();
    public static Context m;

    public static BeaconLocationReceiver a() {
        return INSTANCE;
    }

    public static void c(Context context) {
        if (m == null && context != null) m = context.getApplicationContext();
    }

    public static void e() {
    }

    public void f() {
    }
}
