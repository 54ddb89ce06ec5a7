/*
 * Keeps a GoogleApiClient for the location API connected while the app's activities run. The
 * constructor builds the client with this object as its connection callbacks and failure listener,
 * and registers it with ActivityLifecycleTracker. Each activity start connects the client if it is
 * neither connected nor connecting. A successful connection posts GoogleApiClientConnectedEvent
 * and starts GeofenceManager. A suspension reconnects at once, and a failure posts
 * GoogleApiClientFailedEvent with the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import ie.imobile.extremepush.api.model.events.GoogleApiClientConnectedEvent;
import ie.imobile.extremepush.api.model.events.GoogleApiClientFailedEvent;

public final class GoogleLocationConnector implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityLifecycleTracker.Listener {

    public static GoogleLocationConnector instance;
    public final GoogleApiClient apiClient;

    public GoogleLocationConnector(Context context) {
        apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        // Registering in the constructor means activity starts reach this object from construction
        // on, through the tracker's listener list.
        ActivityLifecycleTracker.getInstance().listeners.add(this);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The connected and connecting checks keep repeated activity starts from issuing
        // overlapping connect calls.
        if (apiClient != null && !apiClient.isConnected() && !apiClient.isConnecting()) {
            apiClient.connect();
        }
    }

    @Override
    public final void onStop() {

    }

    /**
     * Stopping an activity leaves the client connected; no callback here disconnects it.
     */
    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onConnected(Bundle dataBundle) {
        EventsManager.getInstance().post(new GoogleApiClientConnectedEvent());

        // getClass throws NullPointerException if the singleton is null, before the static start
        // runs.
        GeofenceManager.getInstance().getClass();
        GeofenceManager.start();
        ExtremePushLogger.logDebug("bw4", "Connection to GoogleApi succeeded");
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ExtremePushLogger.logDebug("bw4", "Connection to GoogleApi suspended");
        // Reconnects straight away with no delay or retry limit.
        apiClient.connect();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ExtremePushLogger.logDebug("bw4", "Connection to GoogleApi failed");
        // The ConnectionResult is passed on so listeners can see why the connection failed.
        EventsManager.getInstance().post(new GoogleApiClientFailedEvent(result));
    }
}
