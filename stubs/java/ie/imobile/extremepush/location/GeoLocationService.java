/*
 * Stand-in for the push SDK (ie.imobile.extremepush, not served): its location service. The
 * copied PushConnector starts it when location is on; the stand-in does no tracking and stops.
 */
package ie.imobile.extremepush.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeoLocationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
