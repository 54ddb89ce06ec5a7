package unnamed

/**
 * Sends a reload action to the view model once a deposit made in the web view has succeeded.
 */
class DepositStatusHandler(
    val viewModel: SportsbookSessionViewModel
) : suspend (DepositResult) -> Unit {

    override suspend fun invoke(result: DepositResult) {
        // Identity comparison: only this exact result triggers a reload, and every other deposit
        // result is ignored.
        if (result === DepositResult.SUCCESSFUL_DEPOSIT_FROM_WEB_VIEW) {
            viewModel.actions.send(SportsbookSessionViewModel.SessionAction.ReloadAction)
        }
    }
}
