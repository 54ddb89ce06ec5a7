/*
 * Binds the fragment_verification_type_selection layout, which holds a ComposeView next to a
 * view-based content layout with three option buttons and an image. The private constructor leaves
 * inflate as the only entry. inflate inflates detached, adds the root only when asked and a parent
 * exists, and finds every child by id with no cast on the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout fragment_verification_type_selection: the Compose host and the view layout's options and close image. */
class FragmentVerificationTypeSelectionBinding private constructor(
    private val rootView: View,
    val composeView: ComposeView,
    val contentLayout: View,
    val firstOptionButton: View,
    val secondOptionButton: View,
    val thirdOptionButton: View,
    val imageView: View,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVerificationTypeSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_verification_type_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            // The lookups run on the freshly inflated root, so whether it was attached on the line
            // above does not change which views are found. The three option buttons share a type,
            // so their order must match the constructor's.
            return FragmentVerificationTypeSelectionBinding(
                root,
                root.findViewById(R.id.composeView),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.firstOptionButton),
                root.findViewById(R.id.secondOptionButton),
                root.findViewById(R.id.thirdOptionButton),
                root.findViewById(R.id.imageView),
            )
        }
    }
}
