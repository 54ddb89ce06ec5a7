package unnamed

import kotlin.coroutines.coroutineContext

/** Waits for the next frame of the current context's frame clock and returns what [onFrame] produced. */
fun frameTask(onFrame: (Long) -> Any?): suspend () -> Any? = {
    FrameClocks.clockOf(coroutineContext).awaitFrame(onFrame)
}
