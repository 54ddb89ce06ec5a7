package unnamed

/**
 * Coroutine that runs [ProcessFlow] through the [ConnectionHolder].
 */
class ProcessFlowCoroutine(
    private val repository: ConnectionHolder,
    private val retry: Boolean,
    private val processSelection: Boolean,
    private val creds: (Any?) -> Any?,
) {
    /**
     * Runs the flow using the provided callback and returns its result.
     */
    suspend operator fun invoke(): Any? {
        // The same retry flag goes both into the callback and into useConnection, so they always
        // agree.
        val callback = ProcessFlow(
            repository,
            creds,
            processSelection,
            retry,
        )
        // Returns whatever useConnection yields for this callback.
        return repository.useConnection(retry, callback)
    }
}
