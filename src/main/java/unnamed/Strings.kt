package unnamed

import androidx.compose.runtime.Composable

/** Texts the screens show by their translation key. */
object Strings {
    /** The title the in-game toolbar shows over the balance (translation key `game_title`). */
    @Composable
    fun gameTitle(): String = localizedString("game_title")
}
