/*
 * Inverts the Boolean in viewModel.flag; a non-Boolean value makes the cast throw.
 */
package unnamed

class ToggleFlagLambda(
    private val viewModel: FlagHolder
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.flag
        state.value = !(state.value as Boolean)
    }
}
