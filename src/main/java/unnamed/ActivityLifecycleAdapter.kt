/*
 * Implements every activity lifecycle callback with an empty body, so a subclass can override only
 * the callbacks it needs and inherit no-ops for the rest.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty implementation of [Application.ActivityLifecycleCallbacks].
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * Android passes a null savedInstanceState when the activity is created fresh rather than
     * restored; this default ignores both cases.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
