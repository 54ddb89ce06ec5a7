/*
 * Builds a VerifyYourAgeBinding from the bottom sheet layout. The view is inflated unattached and
 * is added to the parent only when asked. Two required child views are checked in order, and the
 * first one missing fails the inflation with its resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView

internal object VerifyYourAgeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> VerifyYourAgeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): VerifyYourAgeBinding {
        val view = p1.inflate(R.layout.fragment_verify_your_age_bottom_sheet, p2, false)
        if (p3) {
            // Attaching requires a non-null parent; otherwise the !! throws.
            p2!!.addView(view)
        }
        // missingId holds the id being checked, so the error names the first required view that is
        // missing.
        var missingId = R.id.closeButton
        val closeButton = ChildViewFinder.find(R.id.closeButton, view) as AppCompatImageView?
        if (closeButton != null) {
            missingId = R.id.verifyAgeNev
            // verifyAgeNev is checked only for presence, because the binding keeps just the root
            // FrameLayout and closeButton.
            val verifyAgeNev = ChildViewFinder.find(R.id.verifyAgeNev, view) as FragmentContainerView?
            if (verifyAgeNev != null) {
                return VerifyYourAgeBinding(view as FrameLayout, closeButton)
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
