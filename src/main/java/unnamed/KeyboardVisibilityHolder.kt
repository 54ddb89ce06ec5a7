/*
 * Keeps an activity and a global layout listener only through weak references, so holding this
 * object keeps neither alive; each get() may return null.
 */
package unnamed

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class KeyboardVisibilityHolder(
    activity: FragmentActivity,
    layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) {
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    @JvmField
    val layoutListenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> = WeakReference(layoutListener)}
