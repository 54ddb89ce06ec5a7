/*
 * Copies the stopwatch's elapsed time into elapsedSeconds, writing only when the whole-second
 * count differs from the stored one or when nothing is stored yet.
 */
package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel
import java.util.concurrent.TimeUnit

class TimerUpdateLambda(private val gameViewModel: GameViewModel) : suspend (Unit) -> Unit {

    /**
     * The stored value is whole elapsed seconds.
     */
    override suspend fun invoke(unit: Unit) {
        val state = gameViewModel.elapsedSeconds
        val lastSeconds = state.value
        // Integer division truncates, so 2999 ms gives 2.
        val totalSeconds = gameViewModel.stopwatch.elapsed(TimeUnit.MILLISECONDS) / 1000
        val needToUpdate = lastSeconds == null || lastSeconds != totalSeconds

        if (needToUpdate) {
            state.value = totalSeconds
        }
    }

}
