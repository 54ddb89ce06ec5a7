/*
 * Sets the toolbar's account settings to the currency built from the given code, leaving the rest
 * of the state as copied.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class UpdateStateLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(currency: String) {
        viewModel.toolbarState.update { state ->
            state.copy(accountSettings = AccountSettings.Currency.from(currency))
        }
    }
}
