package unnamed

abstract class LocalSource(dispatcher: c72) :
    FlowBase<LocalSourceValue>(dispatcher),
    SessionFlusher {
    /**
     * Sync counts as successful exactly when fetch() returns non-null.
     */
    override suspend fun awaitSync(): Boolean = fetch() != null
}
