package unnamed

class LoadCacheLambda(private val viewModel: HomeViewModel) {

    /**
     * Emits one screen event from the first status only; later emissions of the fetch flow are not
     * observed.
     */
    suspend operator fun invoke() {
        val flow = viewModel.accountSource.fetch(policy = FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
        val status = flow.awaitFirst()
        viewModel.eventFlow.emit(
            value = status.selectByFlag(
                HomeViewModel.ScreenEvent.WithdrawalEvent,
                HomeViewModel.ScreenEvent.WithdrawalsBlockedEvent,
                HomeViewModel.ScreenEvent.VerificationEvent
            )
        )
    }
}
