/*
 * Posts each non-null GameMessage to the view model's messages; null values are dropped.
 */
package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel

class ResultCollector(private val gameViewModel: GameViewModel) {

    suspend fun collect(value: GameMessage?) {
        value?.let {
            gameViewModel.messages.post(it)
        }
    }
}
