/*
 * Binds layout bottom_sheet_main_menu: a FrameLayout root with a LinearLayout and a ComposeView,
 * both found by id. inflate inflates detached, adds the root to parent only when asked and parent
 * is non-null, and then hands it to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout bottom_sheet_main_menu: the main menu sheet's header and its nav host. */
class BottomSheetMainMenuBinding private constructor(
    private val rootView: FrameLayout,
    val layout: LinearLayout,
    val composeView: ComposeView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetMainMenuBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_main_menu, parent, false)
            // Adding here, rather than letting the inflater attach, keeps the return value the
            // inflated root instead of parent.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind only finds the ComposeView; it draws nothing until a caller sets its content. A
         * root that is not a FrameLayout fails the cast.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetMainMenuBinding =
            BottomSheetMainMenuBinding(view as FrameLayout, view.findViewById(R.id.layout), view.findViewById(R.id.composeView))
    }
}
