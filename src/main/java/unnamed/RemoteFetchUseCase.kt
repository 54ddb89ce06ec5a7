package unnamed

class RemoteFetchUseCase(val repository: SessionRepository) {

    /**
     * Reads the player's status from the server and returns only its tncRequired flag.
     */
    suspend fun loadRemoteData(): Boolean {
        return repository.refreshAccount().tncRequired
    }
}
