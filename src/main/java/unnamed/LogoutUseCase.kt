package unnamed

/** Logs the player out (splash and account settings). */
class LogoutUseCase
