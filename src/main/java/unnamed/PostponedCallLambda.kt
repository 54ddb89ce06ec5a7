/*
 * Suspends until the next frame, then returns callback's result for that frame's time in
 * nanoseconds.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

class PostponedCallLambda(
    private val callback: (Long) -> Any?
) {

  suspend operator fun invoke(): Any? {
    return withFrameNanos(this.callback)
  }
}
