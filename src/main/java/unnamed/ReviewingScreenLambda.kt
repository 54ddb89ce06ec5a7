/*
 * A composable callback that ignores its incoming flags and calls ReviewingContent.Content with
 * its stored arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

class ReviewingScreenLambda(
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val state: ReviewingState,
    private val content: ComposableLambda2,
    private val changedFlags: Int,
) : Function2<ViewStateHost, Int, Unit> {
    override fun invoke(viewState: ViewStateHost, flags: Int) {
        // Forces the low bit on before spreadBits, so changedFlags 0 goes in as 1.
        val newFlags = MortonCode.spreadBits(changedFlags or 1)
        ReviewingContent.Content(onBack, modifier, state, content, viewState, newFlags)
    }
}
