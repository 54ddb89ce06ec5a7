/*
 * Collects the source's state flow, giving each call its own fresh list of active targets.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ActiveItemsCollector(
  private val source: ContentSource2,
  private val filter: ContentLoader,
) {
  suspend fun collectInto(scope: CoroutineScope) {
    val state = ArrayList<AnimationTarget>()
    source.state().collect(ActiveItemsEmitter(state, scope, filter))
  }
}
