/*
 * Collects the flow into the action only while the fragment's view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts it again
 * each time it returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleCollector(
    private val fragment: BaseFragment,
    private val flow: DataFlow<Any?>,
    private val action: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifeCycle = fragment.viewLifecycleOwner.lifecycle

        lifeCycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(FlowActionCollector(action))
        }
    }
}
