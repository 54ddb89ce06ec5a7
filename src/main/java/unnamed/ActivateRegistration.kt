/*
 * Immutable value holder grouping a registration id with its code and password.
 */
package unnamed

data class ActivateRegistration(
    val registrationId: Int,
    val code: String,
    val password: String
)
