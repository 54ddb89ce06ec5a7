package unnamed

/** The location check the sign-in screens run before the player may log in. */
class LocationCheckUseCase(val repository: LocationStatusSource)
