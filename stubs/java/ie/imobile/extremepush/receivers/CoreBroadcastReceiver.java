/*
 * Stand-in for the push SDK (not served): its consent checks, as the copied PushConnector calls
 * them. No location (b) or beacon (a) consent has been given through this stand-in, so the
 * SDK's tracking stays off.
 */
package ie.imobile.extremepush.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CoreBroadcastReceiver extends BroadcastReceiver {
    public static boolean a(Context context) {
        return false;
    }

    public static boolean b(Context context) {
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
