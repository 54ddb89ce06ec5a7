/*
 * Property delegate that holds a fragment's dialog and dismisses the previous one on every
 * assignment. A non-null dialog gets a DialogDismisser, which is handed to its DismissCallback
 * dismiss listener and also observes the view lifecycle. At ON_DESTROY, a separate observer clears
 * both the stored dialog and itself, so the next view lifecycle registers again.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableDelegate<F : Fragment, D : Dialog> : ReadWriteProperty<F, D?> {
    private var dialog: D? = null
    private var observer: LifecycleObserver? = null

    override fun getValue(thisRef: F, property: KProperty<*>): D? {
        return dialog
    }

    override fun setValue(thisRef: F, property: KProperty<*>, value: D?) {
        // Dismissing first means any reassignment, even to null, closes the previous dialog.
        dialog?.dismiss()
        dialog = value
        // Reading viewLifecycleOwner requires the fragment's view to exist, so assignment must
        // happen while it does.
        val lifecycleOwner = thisRef.viewLifecycleOwner
        if (value != null) DialogDismisser(value).also {
            value!!.setOnDismissListener(
                DismissCallback(lifecycleOwner, it)
            )

            lifecycleOwner.lifecycle.addObserver(it)

        }


        // The destroy observer is registered once per view lifecycle, so later assignments don't add
        // duplicates.
        if (observer == null) {
            val destroyObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    dialog = null
                    observer = null
                }
            }
            thisRef.viewLifecycleOwner.lifecycle.addObserver(destroyObserver)
            observer = destroyObserver
        }

    }
}
