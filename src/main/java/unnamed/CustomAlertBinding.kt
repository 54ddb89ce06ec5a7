/*
 * Holds the alert's icon, title, message and two button views, each looked up once by id in bind,
 * so callers use these fields instead of searching the view tree again.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of layout custom_alert (the bottom alert popup of [BaseScreen]). */
class CustomAlertBinding private constructor(
    private val rootView: View,
    val iconImageView: ImageView,
    val titleTextView: TextView,
    val messageTextView: TextView,
    val confirmButton: TextView,
    val cancelButton: TextView,
) : ViewBinding {
    /**
     * Returns the view passed to bind, which is the root this binding was made from.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = CustomAlertBinding(
            view,
            view.findViewById(R.id.iconImageView),
            view.findViewById(R.id.titleTextView),
            view.findViewById(R.id.messageTextView),
            view.findViewById(R.id.confirmButton),
            view.findViewById(R.id.cancelButton),
        )
    }
}
