package unnamed

/** Whether a player is signed in now. */
class IsLoggedInUseCase(val repository: SessionRepository)
