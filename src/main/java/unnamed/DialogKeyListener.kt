package unnamed

import android.content.DialogInterface
import android.view.KeyEvent

/** Sends a dialog's back key to its fragment, which closes only when it is cancelable. */
class DialogKeyListener(private val fragment: BaseBindingDialogFragment<*, *>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) fragment.dismissIfCancelable()
        return true
    }
}
