/*
 * Wraps scoped content as a composable lambda that runs the content with the stored layout scope.
 */
package unnamed

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composer

private class ContentSlotLambda(
    private val content: ScopedContent,
    private val layoutScope: c,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the two low bits of p2 equal 2, the parameters count as unchanged and the composer
        // may skip the body.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            content.invoke(layoutScope, p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
