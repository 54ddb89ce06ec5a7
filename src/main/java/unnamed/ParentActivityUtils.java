/*
 * Finds the intent for an activity's declared parent. The parent name comes from the manifest
 * attribute parentActivityName, or else from the android.support.PARENT_ACTIVITY meta-data entry.
 * A parent that declares its own parent gets a plain component intent; one that declares none gets
 * a main-activity intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

public final class ParentActivityUtils {
    /**
     * The activity's own getParentActivityIntent is used first. After that, null is returned when
     * no parent is declared or a lookup fails: the first failure goes to handleException, and the
     * second is logged with the bad name.
     */
    public static Intent parentIntentOf(ComponentActivityBase componentActivityBase) {
        Intent parentActivityIntent = componentActivityBase.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(componentActivityBase, componentActivityBase.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            FloatHashUtils.handleException(e);
            return null;
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(componentActivityBase, parentActivityName);
        try {
            // Looking up the parent's own parent also confirms that the parent exists.
            // NameNotFoundException here means the declared name matches no activity.
            return getParentActivityName(componentActivityBase, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Works like parentIntentOf for any component, resolving the parent inside that component's
     * package. Lookup failures propagate to the caller instead of becoming null.
     */
    public static Intent makeParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, parentComponentName) == null ? Intent.makeMainActivity(parentComponentName) : new Intent().setComponent(parentComponentName);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String string;
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 269222528);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle bundle = activityInfo.metaData;
        // The meta-data fallback is read only when the manifest attribute is absent. A missing
        // bundle or key gives null.
        if (bundle == null || (string = bundle.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        // A leading dot marks a name relative to the app's package. For example, ".Home" in
        // package a.b becomes "a.b.Home".
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }
}
