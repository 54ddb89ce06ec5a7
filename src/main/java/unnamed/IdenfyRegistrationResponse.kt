/*
 * Carries the single redirect URL returned for a registration request.
 */
package unnamed

data class IdenfyRegistrationResponse(
    val redirectUrl: String
)
