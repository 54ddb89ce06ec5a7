/*
 * Keeps the device's geofences in step with a locations response from the server.
 * onLocationsReceived parses the response and diffs it against the last saved response. It removes
 * geofences whose items vanished, registers the new items through registerGeofences, and saves the
 * response. When anything changed, it hands the full list to PushConnector; it always runs the
 * beacon UUID sync. registerGeofences turns each LocationItem into a circular geofence with no
 * expiry and submits the batch with a broadcast PendingIntent aimed at ProxymityAlertReceiver. The
 * context is held weakly, so both paths stop early once it has been collected. onResult and
 * onLocationsError only log.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.location.ProxymityAlertReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LocationSender
implements ResultCallback,
ResponseCallback {
    /**
     * Replaced wholesale on every registerGeofences call, so it holds only the latest batch, not
     * every geofence ever registered.
     */
    public ArrayList geofences;
    public final WeakReference<Context> contextRef;

    public LocationSender(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public final void registerGeofences(ArrayList arrayList) {
        // Each item's id becomes the geofence request id. The same id is later passed to
        // removeGeofences when that item disappears from a response.
        this.geofences = new ArrayList();
        for (LocationItem locationItem : (ArrayList<LocationItem>)arrayList) {
            this.geofences.add(new Geofence.Builder().setRequestId(locationItem.id)
                    .setCircularRegion(locationItem.latitude, locationItem.longitude, locationItem.radius)
                    .setExpirationDuration(-1L).setTransitionTypes(3).build());
        }
        try {
            Context context = this.contextRef.get();
            PendingIntent pendingIntent;
            // With no context there is no PendingIntent, and the method returns without
            // registering anything, although the geofences list has already been rebuilt.
            if (context == null) {
                pendingIntent = null;
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getApplicationContext().getPackageName(),
                        ProxymityAlertReceiver.class.getCanonicalName()));
                // Every call uses request code 0 and the same explicit intent, so repeated calls
                // resolve to the same PendingIntent.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 167772160);
            }
            if (pendingIntent == null) {
                return;
            }
            // The client is built from PushConnector's application context, not from contextRef.
            // If that reference is unset, the geofences are dropped with only a debug log.
            if (PushConnector.appContextRef != null) {
                ExtremePushLogger.logDebug("LocationsResponseHandler", "Adding geodfences - addGeofences");
                GeofencingClient geofencingClient = LocationServices.getGeofencingClient(PushConnector.appContextRef.get());
                GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                builder.setInitialTrigger(1);
                builder.addGeofences(this.geofences);
                geofencingClient.addGeofences(builder.build(), pendingIntent).addOnCompleteListener(new GeofenceAddCompleteListener(this));
                return;
            }
            ExtremePushLogger.logDebug("LocationsResponseHandler", "No context available - addGeofences");
            return;
        }
        catch (Exception exception) {
            ExtremePushLogger.logDebug("LocationsResponseHandler", "Location runtime permission revoked?");
            ExtremePushLogger.logException("LocationsResponseHandler", exception);
            return;
        }
    }

    @Override
    public final void onLocationsError(int statusCode, String response, Throwable throwable) {
        ExtremePushLogger.logDebug("LocationsResponseHandler", "Failed to obtain locations: ");
    }

    @Override
    public final void onLocationsReceived(int statusCode, String response) {
        ErrorReporter2.reportError("Locations: ", response, "LocationsResponseHandler");
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        ArrayList locations = ExtremePushParser.parseLocations(context, response);
        ArrayList<String> removedIds = new ArrayList<>();
        ArrayList addedLocations = new ArrayList<>();
        String savedLocations = AppUtils.getSavedLocations(context);
        // Diffs by LocationItem equals. An item in the response but not in the saved list is
        // added; an item in the saved list but not in the response has its id queued for removal.
        // For example, saved {A,B} and response {B,C} add C and remove A. With no saved response,
        // every parsed item counts as new.
        if (savedLocations != null) {
            ArrayList savedItems = ExtremePushParser.parseLocations(context, savedLocations);
            int n = 0;
            for (int i = 0; i < locations.size(); ++i) {
                if (!savedItems.contains(locations.get(i))) {
                    addedLocations.add((LocationItem)locations.get(i));
                }
            }
            for (; n < savedItems.size(); ++n) {
                if (!locations.contains(savedItems.get(n))) {
                    removedIds.add(((LocationItem)savedItems.get(n)).id);
                }
            }
        } else {
            addedLocations = locations;
        }
        // The response is saved before any geofence change is submitted, so the next response is
        // diffed against this one even if those calls fail.
        AppUtils.saveLocations(context, response);
        if (!removedIds.isEmpty()) {
            try {
                if (removedIds.size() > 0) {
                    // Uses PushConnector.appContextRef directly; any exception here, including one
                    // from that lookup, is caught below.
                    LocationServices.getGeofencingClient(PushConnector.appContextRef.get()).removeGeofences(removedIds)
                            .addOnCompleteListener(new GeofenceRemovalListener(removedIds));
                }
            }
            catch (Exception exception) {
                ExtremePushLogger.logDebug("LocationsResponseHandler", "Location runtime permission revoked?");
                ExtremePushLogger.logException("LocationsResponseHandler", exception);
            }
        }
        if (!addedLocations.isEmpty()) {
            this.registerGeofences(addedLocations);
        }
        // The whole parsed list is passed on, not just the changes, and only when something was
        // added or removed.
        if (!removedIds.isEmpty() || !addedLocations.isEmpty()) {
            PushConnector.registerForEvents(locations);
        }
        // Runs for every response that gets past the context check, whether or not anything
        // changed.
        BeaconUuidSync.syncBeaconUuids(context, response);
    }

    @Override
    public final void onResult(Result result) {
        // The result is cast to Status; this callback only logs the outcome.
        if (((Status)result).isSuccess()) {
            ExtremePushLogger.logDebug("LocationsResponseHandler", "Geofence operation succeeded.");
            return;
        }
        ExtremePushLogger.logDebug("LocationsResponseHandler", "Geofence operation failed.");
    }
}
