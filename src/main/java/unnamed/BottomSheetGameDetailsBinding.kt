package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** The game details sheet's binding (layout bottom_sheet_game_details), as GameDetailsBindingInflater builds it. */
class BottomSheetGameDetailsBinding(
    private val rootView: FrameLayout,
    val gameDetailsBottomSheetCloseButton: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
