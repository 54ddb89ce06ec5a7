package unnamed

class LoadTokenContinuation(private val owner: RegisterViewModel) {

    suspend fun run() {
        // Stores the loaded token on the owner for later use.
        owner.pendingValue = owner.authRepository.loadToken()
    }
}
