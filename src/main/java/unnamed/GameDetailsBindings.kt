/*
 * Three view bindings, each holding the child views of one layout so screens read typed fields
 * instead of searching by id. FragmentGameDetailsBinding inflates its layout itself, while
 * GameDetailsBinding and CommonTextBinding only bind a view that already holds theirs. Every field
 * is required: each factory looks the ids up under the root and throws NullPointerException at the
 * first one absent, so no half-filled binding is returned.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pelvevan.casino.ui.view.FavoriteButton
import com.pelvevan.casino.ui.view.GameIconView
import com.pelvevan.casino.ui.view.ImportantGameDetailsView

/** The game details screen's binding (layout fragment_game_details), with the views the screen reads. */
class FragmentGameDetailsBinding(
    private val rootView: LinearLayout,
    val gameClose: View,
    val gameIcon: GameIconView,
    val gameTitle: TextView,
    val gameProvider: TextView,
    val gameDescription: TextView,
    val gameDetails: ImportantGameDetailsView,
    val gameFavorite: FavoriteButton,
    val gameStart: View,
    val gameReload: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGameDetailsBinding {
            // Inflated with attachToParent false and added by hand below; when attachToParent is
            // true but parent is null, the root stays unattached.
            val root = inflater.inflate(R.layout.fragment_game_details, parent, false)
            if (attachToParent) parent?.addView(root)
            // Looks the id up among root's descendants; T comes from the constructor parameter it
            // fills, so a view of another class there fails with ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments are positional and must follow the constructor's order; the root cast
            // fails if the layout's top view is not a LinearLayout.
            return FragmentGameDetailsBinding(
                root as LinearLayout, find(R.id.gameClose), find(R.id.gameIcon), find(R.id.gameTitle),
                find(R.id.gameProvider), find(R.id.gameDescription), find(R.id.gameDetails), find(R.id.gameFavorite),
                find(R.id.gameStart), find(R.id.gameReload),
            )
        }
    }
}

/** The game's key figures' binding (layout widget_game_details), as ImportantGameDetailsView reads it. */
class GameDetailsBinding(
    private val rootView: View,
    val icon: ImageView,
    val minBetLabel: TextView,
    val minBet: TextView,
    val maxBetLabel: TextView,
    val maxBet: TextView,
    val maxPayoutLabel: TextView,
    val maxPayout: TextView,
    val reelsLabel: TextView,
    val reels: TextView,
    val linesLabel: TextView,
    val lines: TextView,
    val rtpLabel: TextView,
    val rtp: TextView,
    val gridTable: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View): GameDetailsBinding {
            // Same lookup as the inflate path, so the error gives the missing id's full resource
            // name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return GameDetailsBinding(
                root, find(R.id.icon), find(R.id.minBetLabel), find(R.id.minBet), find(R.id.maxBetLabel), find(R.id.maxBet),
                find(R.id.maxPayoutLabel), find(R.id.maxPayout), find(R.id.reelsLabel), find(R.id.reels),
                find(R.id.linesLabel), find(R.id.lines), find(R.id.rtpLabel), find(R.id.rtp), find(R.id.gridTable),
            )
        }
    }
}

/** The favourite button's binding (layout widget_favourite_button, merged into the button). */
class CommonTextBinding(private val rootView: View, val icon: ImageView, val label: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Here the missing-view message names the id literally, as icon or label, rather than
         * through the resources.
         */
        fun bind(root: View): CommonTextBinding = CommonTextBinding(
            root,
            ViewBindings.findChildViewById(root, R.id.icon) ?: throw NullPointerException("Missing required view with ID: icon"),
            ViewBindings.findChildViewById(root, R.id.label) ?: throw NullPointerException("Missing required view with ID: label"),
        )
    }
}
