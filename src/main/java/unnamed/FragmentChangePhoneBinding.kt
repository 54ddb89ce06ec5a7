/*
 * Inflates fragment_change_phone and pairs its FrameLayout root with the ComposeView that holds
 * the screen's content. The constructor is private, so inflate and bind are the only ways in.
 * inflate hands the fresh root to bind, which casts it and looks up R.id.composeView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R

/** View binding of layout fragment_change_phone: the Compose host of the change-phone screen. */
class FragmentChangePhoneBinding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChangePhoneBinding {
            val root = inflater.inflate(R.layout.fragment_change_phone, parent, false)
            // The safe call means a null parent with attachToParent true just leaves the view
            // detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentChangePhoneBinding =
            FragmentChangePhoneBinding(view as FrameLayout, view.findViewById(R.id.composeView))
    }
}
