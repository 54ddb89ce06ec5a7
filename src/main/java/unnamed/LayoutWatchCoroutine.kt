/*
 * Checks the anchor view's on-screen position once per frame while the scope is active, and
 * repositions the host window when it moves. Frames come from a FramePolicy in the context if
 * there is one, otherwise from FrameClocks.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class LocationWatcher(val host: BackHostWindow) {
    suspend fun watch(scope: ContextHolder) {
        while (Flows.isActive(scope)) {
            val frameClock = coroutineContext[FramePolicy.Key]
            if (frameClock != null) {
                FrameRequest(null, ConsumeLongAction)
                frameClock.awaitFrame()
            } else {
                FrameClocks.clockOf(coroutineContext)
                    .withFrame(ConsumeLongAction)
            }
            // The copies are needed because getLocationOnScreen overwrites the shared array in
            // place; without them a move could not be detected.
            val previousLocation = host.location[0]
            val previousTop = host.location[1]

            host.anchor
                .getLocationOnScreen(host.location)

            if (previousLocation != host.location[0] || previousTop != host.location[1]) {
                host.reposition()
            }
        }
    }

    val ConsumeLongAction: (Long) -> Unit = { }
}
