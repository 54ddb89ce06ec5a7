package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible

/** The screens' keyboard and visibility helpers for one view. */
object ViewHider {

    /** Hides the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hide(view: View) {
        inputMethods(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the soft keyboard for [view], which holds the focus. */
    @JvmStatic
    fun showKeyboard(view: View) {
        inputMethods(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }

    private fun inputMethods(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

/** [ViewHider.hide] in the form the screens call it on their root. */
fun View.hide() = ViewHider.hide(this)
