/*
 * Forwards each view visibility change, with its virtual id, unchanged to the wrapped
 * AutofillManager, so callers depend on this type instead.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Abstraction for [AutofillManager.notifyViewVisibilityChanged].
 */
class AutofillVisibilityNotifier(
    val autofillManager: AutofillManager,
) {
    fun notifyVisibilityChanged(view: View, virtualId: Int, visible: Boolean) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, visible)
    }
}
