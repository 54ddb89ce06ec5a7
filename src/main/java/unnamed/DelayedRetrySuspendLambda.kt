package unnamed

/**
 * Suspend lambda applying a 500 ms timing to the view model's address history.
 */
class DelayedRetrySuspendLambda(
    val viewModel: AddressFormViewModel
) : suspend () -> Any? {
    /**
     * The 500 ms value is passed straight to Timing.delayed, applied to the address history.
     */
    override suspend fun invoke(): Any? = Timing.delayed(viewModel.addressHistory, 500L)
}
