package unnamed

/** Marks the signed-in session active or ended. */
class SessionStateUseCase(val repository: SessionRepository)
