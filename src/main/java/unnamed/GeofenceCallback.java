/*
 * Failure callback for geofence and beacon event requests. When the error body cannot be parsed it
 * resends the stored event, and it always passes the failure on to the wrapped listener. The
 * constructor used decides which of location, fenceId, beacon and eventType are set, and onError
 * reads them to pick a request.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeofenceCallback extends ErrorCallback {
    public Location location;
    public BeaconRegion beacon;
    public String eventType;
    public String fenceId;

    /**
     * Leaves every event field null, so a -14 failure resends nothing and only the listener is
     * told.
     */
    public GeofenceCallback(Context context, ResponseCallback responseCallback) {
        super(context, responseCallback);
    }

    /**
     * Sets up the location-based form; eventType is matched in onError against the locationHit and
     * locationExit names.
     */
    public GeofenceCallback(Context context, PushMessageReceiver pushMessageReceiver, Location location, String str, String str2) {
        super(context, pushMessageReceiver);
        this.location = location;
        this.fenceId = str;
        this.eventType = str2;
    }

    /**
     * Sets up the beacon form, matched in onError against the iBeaconHit and iBeaconExit names;
     * location and fenceId stay null.
     */
    public GeofenceCallback(Context context, PushMessageReceiver pushMessageReceiver, BeaconRegion beacon, String str) {
        super(context, pushMessageReceiver);
        this.beacon = beacon;
        this.eventType = str;
    }

    @Override
    public final void onError(int statusCode, String response, IOException e) {
        Location location = this.location;
        String id = this.eventType;
        int code;
        try {
            // optInt gives -1 when the body parses but has no "code". For example, "{}" gives -1
            // and "{\"code\":901}" gives 901.
            code = new JSONObject(response).optInt("code", -1);
        } catch (JSONException | NullPointerException parseError) {
            ExtremePushLogger.logDebug("d42", parseError.toString());
            // A body that is not JSON, or a null body, ends up as -14, the only code that triggers
            // a resend.
            code = -14;
        }
        Reference reference = this.contextRef;
        // For 901, the connection manager is unpaused, and AppUtils.storeString writes an empty
        // string while the context is alive. Control then reaches the listener through the next
        // check, because 901 is not -14.
        if (code == 901) {
            ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
            connectionManager.paused = false;
            connectionManager.unPause();
            Context context = (Context) reference.get();
            if (context != null) {
                AppUtils.storeString(context, "");
            }
        }
        // Any code but -14 is just reported. For example, -1 from "{}" or 901 stops here.
        if (code != -14) {
            this.listener.onFailure(statusCode, response, e);
            return;
        }
        ContextTaskRunner contextTaskProcess = new ContextTaskRunner();
        Context context2 = (Context) reference.get();
        // With the context gone, nothing is resent; the listener is still told of the failure.
        if (context2 == null) {
            this.listener.onFailure(statusCode, response, e);
            return;
        }
        try {
            // A null eventType, as with the beacon-less constructor taking no type, matches no type.
            boolean isLocationHit = "locationHit".equals(id);
            String fenceId = this.fenceId;
            if (isLocationHit) {
                // Each branch builds its request from context2 but launches with a fresh
                // reference.get().
                contextTaskProcess.launch((Context) reference.get(), GeofenceRequests.locationHit(context2, fenceId, location));
            } else {
                boolean isLocationExit = "locationExit".equals(id);
                BeaconRegion beacon = this.beacon;
                if (isLocationExit) {
                    contextTaskProcess.launch((Context) reference.get(), GeofenceRequests.locationExit(context2, fenceId, location));
                } else {
                    boolean isBeaconHit = "iBeaconHit".equals(id);
                    if (isBeaconHit) {
                        contextTaskProcess.launch((Context) reference.get(), GeofenceRequests.beaconHit(context2, beacon));
                    } else {
                        // locationCheck and any unmatched type build and launch no request.
                        if (!"iBeaconExit".equals(id)) {
                            "locationCheck".equals(id);
                        } else {
                            contextTaskProcess.launch((Context) reference.get(), GeofenceRequests.beaconExit(context2, beacon));
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException | JSONException e2) {
            e2.printStackTrace();
        }
        // Reached only for -14 with a live context; other codes inform the listener and return
        // above.
        this.listener.onFailure(statusCode, response, e);
    }
}
