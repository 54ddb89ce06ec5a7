/*
 * Sends a bundle to the BeaconIntentProcessor component in this app's own package, under the key
 * str. It either starts that component as a service or passes the intent through
 * CallbackDispatcher.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import org.altbeacon.beacon.BeaconManager;

public final class BeaconIntentSender implements Serializable {
    public static void sendBeaconIntent(Context context, String str, Bundle bundle) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "org.altbeacon.beacon.BeaconIntentProcessor"));
        intent.putExtra(str, bundle);
        BeaconManager d = BeaconManager.d(context);
        Boolean bool = d.k;
        // Only a non-null, false k takes the direct startService path, and a failure there is
        // logged and swallowed. A null or true k falls through to CallbackDispatcher.dispatch.
        if (bool != null && !bool.booleanValue()) {
            intent.getComponent();
            try {
                context.startService(intent);
                return;
            } catch (Exception e) {
                Object[] objArr = {e};
                AppLog.error("Callback", "Failed attempting to start service: " + intent.getComponent().flattenToString(), objArr);
                return;
            }
        }
        new CallbackDispatcher();
        CallbackDispatcher.dispatch(context, intent);
    }
}
