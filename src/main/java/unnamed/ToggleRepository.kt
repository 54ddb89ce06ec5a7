package unnamed

interface ToggleRepository {
    /**
     * Callback-style form that takes the continuation explicitly.
     */
    fun setEnabled(enabled: Boolean, callback: ToggleContinuation): Any?
    suspend fun setEnabledSuspend(enabled: Boolean): Any?
}
