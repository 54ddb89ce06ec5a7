package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** View binding of layout bottom_sheet_contact_us: the sheet's close icon over its contact-form container. */
class BottomSheetContactUsBinding(private val rootView: FrameLayout, val ivClose: AppCompatImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
