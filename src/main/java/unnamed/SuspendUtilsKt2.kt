package unnamed

import kotlin.coroutines.coroutineContext

suspend fun <R> Function1<Long, R>.runSuspend(): R {
    val k: SuspendElement? = coroutineContext[SuspendElement]

    // With no SuspendElement in the context, the block goes straight to the frame clock.
    return if (k == null) {
        coroutineContext.frameClock.withFrame(this)
    } else {
        // Captured so the lambda below still refers to the receiver function.
        val block = this
        // The element decides how the frame-bound block is run.
        k.onOperation { coroutineContext.frameClock.withFrame(block) }
    }
}
