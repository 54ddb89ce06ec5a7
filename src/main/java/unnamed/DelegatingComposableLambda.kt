/*
 * Recomposition lambda that calls owner.Content again with the captured arguments and the composer
 * it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DelegatingComposableLambda(
    private val owner: ViewStateHost,
    private val hasFooter: Boolean,
    private val hasHeader: Boolean,
    private val state: ContentSource2,
    private val options: ContentSlotLambdaOptions,
    private val colors: ButtonColors,
    // The restart flags are fixed, so the passed value is not kept.
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is ignored, and Content always receives the fixed flag constant after
        // updateChangedFlags.
        owner.Content(
            hasFooter,
            hasHeader,
            state,
            options,
            colors,
            p1,
            updateChangedFlags(114822145),
        )
    }
}
