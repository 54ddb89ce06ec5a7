package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** View binding of layout fragment_verify_your_age_bottom_sheet (VerifyYourAgeBottomSheet), made by [VerifyYourAgeBindingInflater]. */
class VerifyYourAgeBinding(
    private val rootView: FrameLayout,
    val closeButton: AppCompatImageView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView
}
