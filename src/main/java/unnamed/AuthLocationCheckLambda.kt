/*
 * Reacts to a location check result: only a Valid result cancels the view model's child jobs and
 * then sets its location check state to VALID; other results do nothing.
 */
package unnamed

import com.pelvevan.app.screens.auth.AuthCheckLocationView
import kotlinx.coroutines.cancelChildren

class AuthLocationCheckLambda(private val viewModel: RegisterCredentialsViewModel) {
    suspend operator fun invoke(status: LocationCheckResult){
        if (status is LocationCheckResult.Valid) {
            viewModel.jobs.coroutineContext.cancelChildren()
            viewModel.mutableLocationCheckState.update(AuthCheckLocationView.State.VALID)
        }
    }
}
