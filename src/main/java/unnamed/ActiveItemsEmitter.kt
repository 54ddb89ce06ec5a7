/*
 * Keeps a stack of active targets from start and end events and, after each event, passes the
 * newest still-active one to the filter in a new coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ActiveItemsEmitter(
  private val state: ArrayList<AnimationTarget>,
  private val scope: CoroutineScope,
  private val filter: ContentLoader,
) : FlowCollector<AnimationTarget?> {
  /**
   * End events remove their paired start by equality, so an unmatched end leaves the list
   * unchanged.
   */
  override suspend fun emit(event: AnimationTarget?) {
    when (event) {
      is ViewController -> {
        state.add(event)
      }

      is ControllerWrapper -> {
        state.remove(event.controller)
      }

      is NoOpCallback -> {
        state.add(event)
      }

      is CallbackRelease -> {
        state.remove(event.callback)
      }

      is PressEvent.Start -> {
        state.add(event)
      }

      is PressEvent.Release -> {
        state.remove(event.start)
      }

      is PressEvent.Cancel -> {
        state.remove(event.start)
      }

      null -> {}
    }
    // An empty list gives null, and null events still re-send the current top.
    val top = state.lastOrNull()
    scope.launch { filter.applyFilter(top) }
  }
}
