/*
 * Turns an app component on or off through PackageManager. The write is skipped when the current
 * setting already matches, and failures are logged rather than thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class ComponentToggler {
    public static final String TAG = Logger3.createLogTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            int currentState = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, componentClass.getName()));
            // Only COMPONENT_ENABLED_STATE_ENABLED counts as enabled, and the default state does
            // not. So a request to disable a component still in its default state is skipped.
            boolean isEnabled = currentState == 1;
            if (enabled == isEnabled) {
                Logger3.getInstance().d(TAG, "Skipping component enablement for " + componentClass.getName());
                return;
            }

            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, componentClass.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
            Logger3.getInstance().d(TAG, componentClass.getName() + " " + (enabled ? "enabled" : "disabled"));

        } catch (Exception e) {
            Logger3 logger = Logger3.getInstance();
            String message = componentClass.getName() + "could not be " + (enabled ? "enabled" : "disabled");
            // Failures are logged only when the logger level is 3 or lower, which is the same
            // value as Log.DEBUG.
            if (((Logger3.LogcatLogger) logger).level <= 3) {
                Log.d(TAG, message, e);
            }
        }
    }
}
