/*
 * Stand-in for the push SDK (not served): the event that asks for the inbox badge to be redrawn
 * on an activity.
 */
package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InboxBadge {
    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(Activity activity) {
        this(new WeakReference<>(activity));
    }

    public InboxBadge(WeakReference<Activity> activityHolder) {
        this.mActivityHolder = activityHolder;
    }
}
