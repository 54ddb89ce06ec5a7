/*
 * Holds a composable call's captured arguments so the call can be run later as a (ViewStateHost,
 * Int) function.
 */
package unnamed

class ComposeCallLambda2(
    val onAction: () -> Unit,
    val state: ValueWrapper,
    val animation: AnimatedValue<Float, FloatVector1D>,
    val content: ComposableLambda2,
    val changedFlags: Int
) : (ViewStateHost, Int) -> Unit {
    override fun invoke(composer: ViewStateHost, changed: Int) {
        // Bit 0 is forced on in the captured flags before they pass through MortonCode.spreadBits,
        // and the result goes in as the flags argument.
        val updatedFlags: Int = MortonCode.spreadBits(changedFlags or 1)
        ComposableContent.invoke(onAction, state, animation, content, composer, updatedFlags)
    }
}
