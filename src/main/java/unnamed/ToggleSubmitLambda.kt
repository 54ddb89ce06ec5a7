/*
 * Writes each checked value into the view model's checkedState as a suspend call.
 */
package unnamed

class ToggleSubmitLambda(private val viewModel: FeatureToggleOwner) {
    suspend operator fun invoke(isChecked: Boolean) {
        viewModel.checkedState.set(isChecked)
    }
}
