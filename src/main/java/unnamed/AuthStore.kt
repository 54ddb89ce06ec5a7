package unnamed

/** Whether a player is signed in, as a deep link asks before it opens the lobby. */
class AuthStore(private val sessionRepository: SessionRepository) {
    fun get(): Boolean = sessionRepository.isLoggedIn()
}
