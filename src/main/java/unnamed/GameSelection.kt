/*
 * Parcelable choice of either one game, identified by its id, or no game at all.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GameSelection : Parcelable {

    @Parcelize
    data class Game(val gameId: Long) : GameSelection()

    @Parcelize
    object EmptyGameSelection : GameSelection()

}
