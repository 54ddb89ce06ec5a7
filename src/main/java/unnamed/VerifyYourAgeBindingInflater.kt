package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView

internal object VerifyYourAgeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> VerifyYourAgeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): VerifyYourAgeBinding {
        // Inflated with attachToRoot false; attaching is done by hand when p3 is set, so the root
        // view is returned either way.
        val view = p1.inflate(R.layout.fragment_verify_your_age_bottom_sheet, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // i holds the id being checked, so the error names the first required view that is
        // missing.
        var i = R.id.closeButton
        val view1 = ChildViewFinder.find(R.id.closeButton, view) as AppCompatImageView?
        if (view1 != null) {
            i = R.id.verifyAgeNev
            val view2 = ChildViewFinder.find(R.id.verifyAgeNev, view) as FragmentContainerView?
            if (view2 != null) {
                return VerifyYourAgeBinding(view as FrameLayout, view1)
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }
}
