/*
 * Implements FlingHandler by passing itself, the scroll scope and the initial velocity to
 * FlingCoroutine.
 */
package unnamed

import androidx.compose.foundation.gestures.i

internal class lr2(
    var animationSpec: lp2<Float>
) : FlingHandler {

    override suspend fun scroll(
        scrollBy: Scroller.Scope,
        initialVelocity: Float
    ): Float {
        // Runs under mutatePriority and returns the Float that CoroutineLauncher.runWithContext
        // gives back.
        return CoroutineLauncher.runWithContext(mutatePriority) {
            FlingCoroutine(
                initialVelocity = initialVelocity,
                flingBehavior = this@lr2,
                scrollByLambda = scrollBy
            )
        }
    }

    val mutatePriority = i.c
}
