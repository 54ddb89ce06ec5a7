/*
 * Property delegate that keeps at most one dialog for an activity property. Assigning a dialog
 * dismisses the one held before and stores the new one. It also sets a DismissCallback as the new
 * dialog's dismiss listener and registers a DialogDismisser on the activity lifecycle. One extra
 * ON_DESTROY observer clears the held dialog; it is added on the first assignment only.
 */
package unnamed

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DialogProperty<A : BaseActivity, D : Dialog> : ReadWriteProperty<A, D?> {

    private var dialog: D? = null
    private var lifecycleObserver: LifecycleObserver? = null

    override fun getValue(thisRef: A, property: KProperty<*>): D? = this.dialog

    override fun setValue(
        thisRef: A,
        property: KProperty<*>,
        value: D?
    ) = showDialog(thisRef, property, value!!)

    fun showDialog(
        activity: A,
        property: KProperty<*>,
        newDialog: D
    ) {
        dialog?.dismiss()
        dialog = newDialog
        val dismisser = DialogDismisser(newDialog)
        newDialog.setOnDismissListener(
            DismissCallback(activity, dismisser)
        )
        activity.lifecycle.addObserver(dismisser)

        if (lifecycleObserver == null) {
            val observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    dialog = null
                }
            }
            activity.lifecycle.addObserver(observer)
            lifecycleObserver = observer
        }
    }
}
