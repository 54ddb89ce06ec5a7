package unnamed

import android.webkit.ValueCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the BetGames page tells its host: go back, close, open a link. */
sealed interface BetGamesEvent {
    data object Back : BetGamesEvent
    data object Dismiss : BetGamesEvent
    data class OpenUrl(val url: String, val data: String?) : BetGamesEvent
}

/** The BetGames games' module: the game client's address the page is loaded under, and the events it sends its host. */
object BetGamesSdk {
    const val CLIENT_URL = "https://webiframe.betgames.tv"

    val scope = BetGamesEvents()

    class BetGamesEvents {
        private val flow = MutableSharedFlow<BetGamesEvent>(extraBufferCapacity = 16)
        val events: SharedFlow<BetGamesEvent> get() = flow

        fun send(event: BetGamesEvent) {
            flow.tryEmit(event)
        }
    }
}

/** The page's answer to a theme change: the script returns nothing the app reads. */
class ThemeValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
