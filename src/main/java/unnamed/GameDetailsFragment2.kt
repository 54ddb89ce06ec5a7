/*
 * Base fragment that opens a GameDetailsBottomSheet on the parent fragment manager, passing the id
 * in its arguments under the key "gameId".
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.Pair

abstract class GameDetailsFragment : Fragment() {

    /** Shows the game details bottom sheet for [gameId]. */
    fun showGameDetails(gameId: Long) {
        val fragmentManager = parentFragmentManager
        GameDetailsBottomSheet().apply {
            arguments = BundleFactory.create(
                Pair("gameId", gameId),
            )
        }.show(fragmentManager, "GameDetailsBottomSheet")
    }
}
