package unnamed

import android.content.DialogInterface
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On a dialog's dismissal, stops its lifecycle observer (the one that dismisses it when the owner
 * is destroyed) from observing the owner.
 */
class DismissCallback(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
    }
}
