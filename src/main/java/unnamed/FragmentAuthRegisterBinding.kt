/*
 * Inflates the register screen's layout and holds its root FrameLayout and the pager inside it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.pelvevan.app.R

/** View binding of layout fragment_auth_register. */
class FragmentAuthRegisterBinding private constructor(
    private val rootView: FrameLayout,
    val registerPager: ViewPager2,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAuthRegisterBinding {
            // Passing false makes inflate return the layout's own root instead of the parent, so
            // the cast below holds, while a given parent still supplies layout params.
            val root = inflater.inflate(R.layout.fragment_auth_register, parent, false)
            // With a null parent nothing is attached even when attaching is asked for.
            if (attachToParent) parent?.addView(root)
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return FragmentAuthRegisterBinding(root as FrameLayout, root.findViewById(R.id.registerPager))
        }
    }
}
