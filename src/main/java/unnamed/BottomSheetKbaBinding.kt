/*
 * Binds layout bottom_sheet_kba: a FrameLayout root that holds the fragment container
 * host_nav_graph. The one-argument inflate passes no parent. The three-argument inflate inflates
 * detached and adds the root to parent when asked. Both end in bind, which casts the root and
 * finds the container by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout bottom_sheet_kba. */
class BottomSheetKbaBinding private constructor(
    private val rootView: FrameLayout,
    val host_nav_graph: FragmentContainerView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout attributes get no layout params from one until some
         * parent adds the view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomSheetKbaBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetKbaBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_kba, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind fails with a ClassCastException unless the layout's root element is a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetKbaBinding = BottomSheetKbaBinding(
            view as FrameLayout,
            view.findViewById(R.id.host_nav_graph),
        )
    }
}
