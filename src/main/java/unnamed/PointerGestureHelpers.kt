/*
 * Pointer-input helpers for gestures. handleDragSlop counts quick presses near the previous one as
 * single, double or triple clicks and then runs a drag tagged with that click type. The repeat
 * count and last press live in the RequestState2 passed in, so that object must persist across
 * presses. detectTapOrDrag reports seek, progress, and then stop or cancel.
 */
package unnamed

import java.util.concurrent.CancellationException

object PointerGestureHelpers {

    suspend fun awaitStablePointers(scope: ScopeHolder): PointerEvent {
        var change: PointerEvent
        do {
            change = scope.awaitPointerEvent(PointerEventPass.Main)
        } while (!change.changes.all { SwipeGestureUtils.canScrollForward(it) })
        return change
    }

    suspend fun handleDragSlop(
        scope: ScopeHolder,
        callback: GestureCallback,
        state: RequestState2,
        data: PointerEvent
    ) {
        val config = state.repository
        val currentTransfer = state.pendingRequest
        val result = data.changes[0]

        // A press counts as a repeat only if it comes within the double-tap timeout of the
        // previous press and within the threshold distance of it; otherwise the count restarts at
        // 1.
        if (currentTransfer != null) {
            val duration = result.uptimeMillis - currentTransfer.uptimeMillis
            if (duration < config.doubleTapTimeoutMillis()) {
                // Type 2 pointers get the touch slop scaled by slopMultiplier.
                val threshold = if (currentTransfer.type == 2) {
                    config.touchSlop() * DelayUtils.slopMultiplier
                } else {
                    config.touchSlop()
                }
                val distance = PackedSize.distance(PackedSize.minus(currentTransfer.position, result.position))
                // A third close press after a count of 2 gives 3, which maps to Triple, and higher
                // counts also stay Triple.
                state.retryCount = if (distance < threshold) {
                    state.retryCount + 1
                } else {
                    1
                }
            } else {
                state.retryCount = 1
            }
        } else {
            state.retryCount = 1
        }
        state.pendingRequest = result

        val firstChange = data.changes[0]
        val clickType = when (state.retryCount) {
            1 -> ClickType.Single
            2 -> ClickType.Double
            else -> ClickType.Triple
        }
        // If onStart returns false, no drag runs and onEnd is not called.
        if (!callback.onStart(firstChange.position, clickType)) return

        // Repeated clicks consume the release even without a drag
        var consumeOnUp = clickType != ClickType.Single
        val completed = DelayUtils.drag(scope, firstChange.id) { change ->
            if (callback.onDrag(change.position, clickType)) {
                change.consume()
                consumeOnUp = true
            }
        }
        // Changes still in the current event are consumed only when the drag completed and either
        // the click was repeated or a drag step was consumed.
        if (completed && consumeOnUp) {
            for (change in scope.currentEvent().changes) {
                if (SwipeGestureUtils.canConsume(change)) {
                    change.consume()
                }
            }
        }
        callback.onEnd()
    }

    suspend fun detectTapOrDrag(
        scope: ScopeHolder,
        callbacks: PlaybackCallbacks,
        event: PointerEvent
    ) {
        try {
            val down = event.changes.first()
            val slopChange = DelayUtils.awaitSlop(scope, down.id) ?: return
            val position = slopChange.position
            val viewConfiguration = scope.viewConfiguration
            val threshold = if (down.type == 2) {
                viewConfiguration.touchSlop() * DelayUtils.slopMultiplier
            } else {
                viewConfiguration.touchSlop()
            }
            // Continues only when the point from awaitSlop lies within the threshold of the down
            // position; otherwise it returns without any callback.
            if (!(PackedSize.distance(PackedSize.minus(down.position, position)) < threshold)) return

            callbacks.onSeek(position)
            val completed = DelayUtils.drag(scope, slopChange.id) { change ->
                callbacks.onProgress(change.position)
            }
            // A completed drag consumes the current event's changes and ends with onStop;
            // otherwise onCancel is called.
            if (completed) {
                for (change in scope.currentEvent().changes) {
                    if (SwipeGestureUtils.canConsume(change)) {
                        change.consume()
                    }
                }
                callbacks.onStop()
            } else {
                callbacks.onCancel()
            }
        } catch (e: CancellationException) {
            callbacks.onCancel()
            throw e
        }
    }

    /**
     * True only if every change has type 2, and also true for an event with no changes.
     */
    fun allPointersUp(event: PointerEvent): Boolean {
        for (change in event.changes) {
            if (change.type != 2) return false
        }
        return true
    }
}
