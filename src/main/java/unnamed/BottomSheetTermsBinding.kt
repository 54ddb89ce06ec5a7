/*
 * Binds layout bottom_sheet_terms: a FrameLayout root with the fragment container found under id
 * nav_host_terms_bottomsheet. inflate inflates detached, adds the root to parent only when asked
 * and parent exists, and returns what bind builds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout bottom_sheet_terms: the sheet that hosts the terms graph. */
class BottomSheetTermsBinding(
    private val rootView: FrameLayout,
    val navHostTermsBottomsheet: FragmentContainerView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetTermsBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_terms, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The field name differs from the id: bind maps nav_host_terms_bottomsheet to
         * navHostTermsBottomsheet. Because the constructor is public, a binding can also be made
         * from views found elsewhere.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetTermsBinding =
            BottomSheetTermsBinding(view as FrameLayout, view.findViewById(R.id.nav_host_terms_bottomsheet))
    }
}
