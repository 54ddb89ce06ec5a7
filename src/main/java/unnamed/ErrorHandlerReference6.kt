package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel

/**
 * Passes a thrown error to DepositViewModel.errors (the error the screen shows) as a suspending function reference.
 */
class ErrorHandlerReference6(
    private val viewModel: DepositViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(p1: Throwable) { viewModel.errors.value = p1 }
}
