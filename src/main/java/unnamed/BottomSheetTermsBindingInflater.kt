/*
 * Inflates bottom_sheet_terms and wraps it in a BottomSheetTermsBinding, taking (inflater, parent,
 * attach) like a view-binding inflate function. The root is always inflated unattached and is
 * added to the parent only when attach is true. If the nav host child is missing,
 * ViewBindingErrors.fail gets the ID's resource name, and null follows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView

object BottomSheetTermsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetTermsBinding?> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): BottomSheetTermsBinding? {
        val view = p1.inflate(R.layout.bottom_sheet_terms, p2, false)
        // When p3 is true, p2 must be non-null or the !! throws.
        if (p3) p2!!.addView(view)
        val navHostTermsBottomsheet =
            ViewFinder.findChildViewById<FragmentContainerView>(R.id.nav_host_terms_bottomsheet, view)
        return if (navHostTermsBottomsheet != null) {
            BottomSheetTermsBinding(view as FrameLayout, navHostTermsBottomsheet)
        } else {
            ViewBindingErrors.fail(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(R.id.nav_host_terms_bottomsheet)))
            null
        }
    }
}
