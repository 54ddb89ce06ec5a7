package unnamed

/** The code that confirms a registration or a sign-in, with the registration and password it is for. */
data class RegistrationActivation(
    val registrationId: Int,
    val code: String,
    val password: String,
)
