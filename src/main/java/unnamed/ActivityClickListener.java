/*
 * Click listener that opens the inbox activity through its PushConnector, holding the activity
 * only through a weak reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActivityClickListener implements View.OnClickListener {

    public final PushConnector owner;
    public final WeakReference activityRef;

    public ActivityClickListener(PushConnector owner, WeakReference activityRef) {
        this.owner = owner;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View view) {
        WeakReference activityRefCopy = this.activityRef;

        // If the activity has already been collected, the click is ignored and nothing is started.
        if (activityRefCopy.get() != null) {
            Activity activity = (Activity) activityRefCopy.get();
            this.owner.startInboxActivity(activity);
        }
    }
}
