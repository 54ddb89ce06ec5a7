package unnamed

/** What the login screen resets with when the player turns out to be in a place it may not serve. */
class LoginTracker(val delegate: LogoutUseCase) {
    suspend fun execute() = delegate.execute()
}
