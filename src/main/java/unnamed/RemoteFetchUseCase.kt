package unnamed

class RemoteFetchUseCase(val repository: AccountRepository) {

    /**
     * Reads the first account emitted under the remote policy and returns only its tncRequired
     * flag.
     */
    suspend fun loadRemoteData(): Boolean {
        return repository.getAccount(FetchPolicy.REMOTE).first().tncRequired
    }
}
