/*
 * Returns the owner's View for an attached node; a detached node hits throwIllegalStateException
 * first.
 */
package unnamed

import android.view.View

fun NodeLifecycle.getView(): View {
    if (!node.isAttached) {
        throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.")
    }
    return requireOwner().ownerView() as View
}
