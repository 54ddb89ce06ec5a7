/*
 * Stand-in for the push SDK (not served): posted when the location client could not connect.
 */
package ie.imobile.extremepush.api.model.events;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClientFailedEvent {
    public final ConnectionResult result;

    public GoogleApiClientFailedEvent(ConnectionResult result) {
        this.result = result;
    }
}
