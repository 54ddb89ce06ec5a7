/*
 * Inflates layout bottom_sheet_common, or wraps one that is already inflated, and keeps typed
 * references to its views. inflate always inflates detached and adds the root itself when asked.
 * Both paths end in bind, which casts the root to FrameLayout and looks up each view by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout bottom_sheet_common: the location sheet's icon, texts, action and link. */
class BottomSheetCommonBinding private constructor(
    private val rootView: FrameLayout,
    val flLocationRoot: View,
    val icon: ImageView,
    val tvTitle: TextView,
    val tvSubTitle: TextView,
    val btnActionSubmit: TextView,
    val tvTitleLink: TextView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetCommonBinding {
            // Passing parent with attach false lets the inflater build layout params from parent,
            // yet it returns the inflated root rather than parent, which bind needs.
            val root = inflater.inflate(R.layout.bottom_sheet_common, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind fails with a ClassCastException unless the layout's root element is a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetCommonBinding = BottomSheetCommonBinding(
            view as FrameLayout,
            view.findViewById(R.id.flLocationRoot),
            view.findViewById(R.id.icon),
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvSubTitle),
            view.findViewById(R.id.btnActionSubmit),
            view.findViewById(R.id.tvTitleLink),
        )
    }
}
