/*
 * Inflates fragment_common_compose, whose root is itself the ComposeView, so the binding's single
 * view doubles as getRoot. inflate delegates to bind, which only casts; a layout whose root is not
 * a ComposeView fails there with ClassCastException.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout fragment_common_compose: a screen's Compose content. */
class FragmentCommonComposeBinding private constructor(
    val composeView: ComposeView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): ComposeView = composeView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCommonComposeBinding {
            val root = inflater.inflate(R.layout.fragment_common_compose, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * No child lookup is needed, so bind works on any view whose class is ComposeView.
         */
        @JvmStatic
        fun bind(view: View): FragmentCommonComposeBinding = FragmentCommonComposeBinding(view as ComposeView)
    }
}
