package unnamed

class RetryCallLambda<T>(val owner: GameRef<T>) {
    suspend operator fun invoke(): ApiResult<T> {
        // A pending switch value is returned as is, skipping fetch and reload.
        owner.retryBaseSwitch.value.let {
            if (it is PendingResult) {
                return owner.retryBaseSwitch.value
            }
        }
        try {
            owner.fetch()
        } catch (e: Throwable) {
            // Any fetch failure, including cancellation, becomes ErrorResult with code -1.
            return ErrorResult(-1, e)
        }
        return owner.loadResult(false)
    }
}
