/*
 * Keeps one Object field whose type depends on the constructor used. The no-argument form stores a
 * Handler on the main looper, used to post and remove Runnables. The list form stores geofence ids
 * and, acting as a Play services completion listener, logs how many geofences were or were not
 * removed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public final class GeofenceRemovalListener implements OnCompleteListener {
    /**
     * Holds either a Handler or an ArrayList. The Handler methods and onComplete each cast it, so
     * calling a method that does not match the constructor used throws ClassCastException.
     */
    public final Object target;

    public GeofenceRemovalListener() {
        target = Handler.createAsync(Looper.getMainLooper());
    }

    public void removeCallbacks(Runnable runnable) {
        ((Handler) this.target).removeCallbacks(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        ((Handler) this.target).postDelayed(runnable, delayMillis);
    }

    @Override
    public void onComplete(Task task) {
        ArrayList geofenceIds = (ArrayList) this.target;
        try {
            if (task.isSuccessful()) {
                ExtremePushLogger.logDebug("LocationsResponseHandler", geofenceIds.size() + " geofences removed");
            } else {
                ExtremePushLogger.logDebug("LocationsResponseHandler", geofenceIds.size() + " geofences not removed");
            }
        } catch (Exception exception) {
            ExtremePushLogger.logException("LocationsResponseHandler", exception);
        }
    }

    public GeofenceRemovalListener(ArrayList geofenceIds) {
        target = geofenceIds;
    }
}
