/*
 * Stores eight arguments and, when invoked with a composer, calls androidx.compose.animation.d.e
 * again with them; only the composer and a recomputed flags value are new on each call.
 */
package unnamed

/**
 * Restart lambda that re-invokes [androidx.compose.animation.d.e] with the captured arguments.
 */
internal class ContentCallLambda(
    private val `$value`: Boolean,
    private val `$modifier`: androidx.compose.ui.Modifier,
    private val `$isFocused`: EnterAnimation,
    private val `$borderColor`: ExitAnimation,
    private val `$outerCutCornerSize`: String,
    private val `$innerCutCornerSize`: ComposableLambda2,
    private val `$verticalPadding`: Int,
    private val `$default`: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Number).toInt()
        // The flags value is `$verticalPadding` with its lowest bit set (for example 4 becomes 5),
        // passed through updateChangedFlags, while `$default` goes through unchanged.
        val flags = updateChangedFlags(`$verticalPadding` or 1)
        androidx.compose.animation.d.e(
            `$value`,
            `$modifier`,
            `$isFocused`,
            `$borderColor`,
            `$outerCutCornerSize`,
            `$innerCutCornerSize`,
            composer as Composer,
            flags,
            `$default`,
        )
        return Unit
    }
}
