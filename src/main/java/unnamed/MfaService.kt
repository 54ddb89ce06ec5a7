package unnamed

/** Which of the lobby's optional parts the brand turns on. */
interface MfaService {
    /** The bottom product menu with the lobby's status card. */
    fun isNavigationBarEnabled(): Boolean

    /** Google sign-in from the lobby. */
    fun isGoogleSignInEnabled(): Boolean
}
