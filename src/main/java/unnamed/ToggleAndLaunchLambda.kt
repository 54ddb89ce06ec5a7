/*
 * Click callback that flips an expanded flag, then starts a coroutine running ToggleRangeSuspend
 * for the clicked index and the given range.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleAndLaunchLambda(
    private val scope: CoroutineScope,
    private val expandedState: MutableState2<Boolean>,
    private val handler: LazyListController,
    private val range: IntRange,
    private val listener: AnimationHandle
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The argument must be a Number; for example 3.7 becomes index 3, and any other type
        // throws ClassCastException.
        val index = (value as Number).toInt()
        val tracker = RangeListDefaults.defaultTracker
        
        // Toggle the expanded state
        expandedState.value = !expandedState.value
        
        // Run the range update on the given scope
        scope.launch {
            ToggleRangeSuspend(
                controller = handler,
                index = index,
                range = range,
                animationJob = listener
            )
        }
    }
}
