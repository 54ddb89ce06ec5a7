/*
 * Watches snapshot state, and each change in IsPostExitCheck's result goes to ResultCollector,
 * which sets the produced value.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun ProduceStateScope<Boolean>.stateObserverCoroutine(
    receiver: StateObserverReceiver<Phase>,
    isPostExit: State<(Phase, Phase) -> Boolean>
) {
    snapshotFlow(IsPostExitCheck(receiver)).collect(ResultCollector(
        this,
        receiver,
        isPostExit
    ))
}
