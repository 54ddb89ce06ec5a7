/*
 * Inflates the game-details bottom sheet and builds its binding only if both the close button and
 * the nav host container exist. The root is inflated unattached and added to the parent only when
 * p3 asks for it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

object GameDetailsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetGameDetailsBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): BottomSheetGameDetailsBinding {
        val root: View = p1.inflate(R.layout.bottom_sheet_game_details, p2, false)
        // p2 must be non-null when attaching, or the !! throws.
        if (p3) {
            p2!!.addView(root)
        }
        // id holds the last view looked up, so the exception names whichever one is missing.
        var id = R.id.gameDetailsBottomSheetCloseButton
        val close = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
        if (close != null) {
            id = R.id.eventNavHost
            val nav = ViewBindings.findChildViewById<View>(root, id) as FragmentContainerView?
            if (nav != null) {
                return BottomSheetGameDetailsBinding(root as FrameLayout, close)
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
