package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the screen state held by the owner: the on/off switch that DelegatingHolder keeps and
 * the screens set through Stateful.
 */
interface ScreenStateOwner {
  val state: StateFlow<Boolean>
}
