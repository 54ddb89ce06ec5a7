/*
 * Completion listener for a geofence-add task. It logs whether adding succeeded, along with how
 * many geofences the manager holds. On success, if fallback locations are stored, it copies them
 * into the main locations only when none are stored yet, then writes null under the fallback key.
 * Exceptions from reading the task or from these storage steps are logged rather than thrown.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GeofenceAddCompleteListener implements OnCompleteListener<Void> {
    public final LocationSender geofenceManager;

    public GeofenceAddCompleteListener(LocationSender geofenceManager) {
        this.geofenceManager = geofenceManager;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        boolean isSuccessful;
        // Reading the result has its own guard, so a failing read logs and returns before any
        // storage work.
        try {
            isSuccessful = task.isSuccessful();
        } catch (Exception e) {
            LogFacade.logError("LocationsResponseHandler", e);
            return;
        }
        try {
            if (isSuccessful) {
                LogFacade.logDebug("LocationsResponseHandler", String.valueOf(this.geofenceManager.geofences.size()) + " geofences added");
                if(AppUtils.readFallbackLocations(PushConnector.appContextRef.get()) != null) {
                    if(AppUtils.readLocations(PushConnector.appContextRef.get()) == null) {
                        AppUtils.writeLocations(PushConnector.appContextRef.get(), AppUtils.readFallbackLocations(PushConnector.appContextRef.get()));
                    }
                    Context context = PushConnector.appContextRef.get();
                    // The fallback key is overwritten with null only when preferences exist for
                    // the context; otherwise it is left as it was.
                    if(AppUtils.hasPreferences(context)) {
                        PreferenceStore.Editor editor = (PreferenceStore.Editor) ((PreferenceStore) AppUtils.getPreferences(context)).edit();
                        editor.putString("SHARED_FALLBACK_LOCATIONS", null);
                        editor.apply();
                    }
                }
                return;
            }
            LogFacade.logDebug("LocationsResponseHandler", String.valueOf(this.geofenceManager.geofences.size()) + " geofences not added");
        } catch (Exception e) {
            LogFacade.logError("LocationsResponseHandler", e);
        }
    }
}
