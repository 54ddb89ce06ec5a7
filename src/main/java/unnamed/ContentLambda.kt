/*
 * Re-runs a ConsentViews.content call with its captured state, modifier, content and flags, taking
 * only a new host from each invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val state: ConsentStateHolder,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val content: Function3<ConsentScope, ViewStateHost, Int, Unit>,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<ViewStateHost, Int, Unit> {
    override fun invoke(viewStateHost: ViewStateHost, i: Int) {
        // The incoming Int is ignored; the stored flags get bit 0 set before passing through
        // MortonCode.spreadBits.
        ConsentViews.content(
            state,
            modifier,
            content,
            viewStateHost,
            MortonCode.spreadBits(changedFlags or 1)
        )
    }
}
