/*
 * Keeps static geofence state for a push SDK and starts location work from the application context
 * held in PushConnector.appContextRef. start replays any cached locations to a LocationSender,
 * then makes sure the geofence list exists and requests a last known location when the list is
 * empty. It then marks monitoring as pending if location permission is missing. replaceGeofences
 * drops the first stored geofence both locally and from the platform geofencing client.
 * startLocationUpdates installs a fused location client and starts beacon monitoring. Each entry
 * point catches every exception and only logs it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ie.imobile.extremepush.beacons.BeaconLocationReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class GeofenceManager {

    public static ArrayList<Geofence> geofences;
    /**
     * Created lazily by getInstance on first use; the field is a plain static with no locking.
     */
    public static GeofenceManager instance;
    /**
     * Set to true when start finds no location permission; nothing here sets it back to false.
     */
    public static boolean locationMonitorPending;
    public static Long lastCheckTime;

    public static GeofenceManager getInstance() {
        if (instance == null)
            instance = new GeofenceManager();
        return instance;
    }

    public static void start() {
        try {
            // A cached value is replayed only when it is neither null nor empty. Each check calls
            // getCachedLocations again.
            if (AppUtils.getCachedLocations(PushConnector.appContextRef.get()) != null && !AppUtils.getCachedLocations(PushConnector.appContextRef.get()).equals("")) {
                new LocationSender(PushConnector.appContextRef.get()).onLocationsReceived(200, AppUtils.getCachedLocations(PushConnector.appContextRef.get()));
            }
            getInstance().getGeofenceList(PushConnector.appContextRef.get());
            if (!LocationPermissionChecker.hasLocationPermission(PushConnector.appContextRef.get())) {
                locationMonitorPending = true;
            }
        } catch (Exception e) {
            ExtremePushLogger.logDebug("LocationsCheckGeofence", "Failed to begin location monitioring");
        }
    }

    private void getGeofenceList(Context context) {
        // The count stays 0 for a newly created list, so a fresh or empty list always triggers a
        // last-known-location request.
        int geofenceCount = 0;
        if (geofences == null) {
            geofences = new ArrayList<>();
        } else {
            geofenceCount = geofences.size();
        }
        if (geofenceCount == 0) {
            GeofenceLocationManager.getInstance();
            GeofenceLocationManager.getLastKnownLocation(true);
        }
    }

    public static void replaceGeofences(final WeakReference appContextRef) {
        try {
            if (geofences != null && geofences.size() > 0) {
                ArrayList<String> oldGeofenceIds = new ArrayList<String>();
                // Only the first geofence is replaced per call; its request id is the only one
                // sent for removal.
                oldGeofenceIds.add(geofences.get(0).getRequestId());
                // The entry leaves the local list before the platform removal finishes, so it is
                // gone locally even when the listener later logs that removal failed.
                geofences.remove(0);

                if (appContextRef.get() != null) {
                    LocationServices.getGeofencingClient((Context) appContextRef.get()).removeGeofences(oldGeofenceIds).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            try {
                                if (task.isSuccessful()) {
                                    ExtremePushLogger.logDebug("LocationsCheckGeofence", "Old locationsCheck geo removed");
                                } else {
                                    ExtremePushLogger.logDebug("LocationsCheckGeofence", "Old locationsCheck geo not removed");
                                }
                            } catch (Exception e) {
                                ExtremePushLogger.logException("LocationsCheckGeofence", e);
                            }
                        }
                    });
                } else {
                    LocationServices.getGeofencingClient((Context) appContextRef.get()).removeGeofences(oldGeofenceIds);
                }
            }
        } catch (Exception e) {
            ExtremePushLogger.logDebug("LocationsCheckGeofence", "Failed to begin replace geofences");
        }
    }

    public static void startLocationUpdates(final Context context) {
        try {
            if (AppUtils.isLocationEnabled(context)) {
                GeofenceLocationManager.getInstance();
                // The shared fused client is assigned first, and only after that is the last known
                // location requested.
                GeofenceLocationManager.locationClient = LocationServices.getFusedLocationProviderClient(context);
                GeofenceLocationManager.getInstance();
                GeofenceLocationManager.getLastKnownLocation(true);
            }
            // Beacon handling runs on its own check, whether or not location is enabled.
            if (!AppUtils.isBeaconMonitoringDisabled(context)) {
                BeaconLocationReceiver.a();
                BeaconLocationReceiver.c(context);
            }
        } catch (Exception e) {
            ExtremePushLogger.logDebug("LocationsCheckGeofence", "failed to start location");
        }
    }
}
