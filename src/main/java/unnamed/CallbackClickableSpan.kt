/*
 * Adapts ClickableSpan to lambdas: taps run onClick, and redraws pass the paint to onDrawState.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A ClickableSpan which uses provided callbacks
 */
class CallbackClickableSpan(
    val onClick: () -> Unit,
    val onDrawState: (textPaint: TextPaint) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Default link styling runs first, so onDrawState can override it.
        super.updateDrawState(ds)
        onDrawState.invoke(ds)
    }
}
