/*
 * Stand-in for Google sign-in's registration callback (Google sign-in is not served here): the
 * dynamic registration hands it the code and state of a callback link. No Google account can be
 * checked, so every callback is refused as the network error the registration shows.
 */
package unnamed

import com.pelvevan.domain.models.AppError

class GoogleRegistrationStandIn : GoogleRegistrationApi {
    override suspend fun registerWithGoogle(code: String, state: String): Long? = throw AppError.UnknownNetworkError
}
