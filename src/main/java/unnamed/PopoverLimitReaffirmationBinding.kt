/*
 * Wraps the popover_limit_reaffirmation layout, whose root must be a LinearLayout, and finds its
 * limits list and confirm button by id. inflate always inflates detached, attaches the root itself
 * when asked, then passes it to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton

/** View binding of layout popover_limit_reaffirmation: the limits put to the player, and confirm. */
class PopoverLimitReaffirmationBinding private constructor(
    private val rootView: LinearLayout,
    val limitsList: RecyclerView,
    val confirmButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopoverLimitReaffirmationBinding {
            val root = inflater.inflate(R.layout.popover_limit_reaffirmation, parent, false)
            // A null parent leaves the root unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PopoverLimitReaffirmationBinding = PopoverLimitReaffirmationBinding(
            view as LinearLayout,
            view.findViewById(R.id.limitsList),
            view.findViewById(R.id.confirmButton),
        )
    }
}
