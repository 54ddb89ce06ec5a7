/*
 * Sets the produced state to whether the current phases count as post-exit, using the latest
 * predicate held in isPostExit.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

    class ResultCollector(
        private val scope: ProduceStateScope<Boolean>,
        private val receiver: StateObserverReceiver<Phase>,
        private val isPostExit: State<(Phase, Phase) -> Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false emission gives false without calling the predicate; the phases are read at
            // emit time.
            val isExiting = if (value) isPostExit.value(receiver.loadingState.get(), receiver.targetState.value) else false
            scope.value = isExiting
        }
    }
