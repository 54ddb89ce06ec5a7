package unnamed

/**
 * Continuation state for [SubscriptionRepository.createRequest].
 */
class LoadDataContinuation(
    private val owner: SubscriptionRepository
) {
    var label = 0
    var result: Any? = null
    /**
     * Stores the resumed value, then calls createRequest again with fixed arguments: book id zero,
     * null strings, false.
     */
    suspend fun invokeSuspend(r: Any?): Any? {
        result = r
        // The sign bit marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return owner.createRequest(
            bookId = 0,
            type = null as String?,
            title = null as String?,
            beginLastUpdatedSearch = false,
            sourceTrackingId = null as String?
        )
    }
}
