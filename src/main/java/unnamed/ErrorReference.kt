package unnamed

class ErrorReference(private val vm: BalanceOverviewViewModel) : suspend (Throwable) -> Unit {
    /**
     * Hands every error to the view model's onError.
     */
    override suspend fun invoke(e: Throwable) { vm.onError(e) }
}
