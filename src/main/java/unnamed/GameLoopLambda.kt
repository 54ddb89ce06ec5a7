/*
 * Suspend block that loads the owner's tracker config; its scope argument is unused.
 */
package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel

internal class GameLoopLambda(
  private val owner: GameViewModel,
) : suspend (a82) -> Unit {
  override suspend fun invoke(coroutineScope: a82) {
    owner.tracker.config.load()
  }
}
